package app.auth.countryselector

import app.model2.TermsOfUse

// The success side of LoginViewModel's terms request (LoginTokenCollector): the terms' HTML is handed to the
// screen and the loading flag goes off.
class LoginResultAction(private val viewModel: LoginViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        viewModel.text.value = (data as TermsOfUse).content
        viewModel.setLoading(false)
    }
}
