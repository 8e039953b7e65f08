/*
 * Fetches terms of use through the view model and hands the result, with result and error actions
 * both of type 0, to ResultUtils.handle.
 */
package app.auth.countryselector

import app.serialization.ResultUtils

class LoginTokenCollector(
    private val loginViewModel: LoginViewModel
) {
    suspend fun collect() {
        ResultUtils.handle(
            loginViewModel.getTermsOfUse.getTermsOfUse(),
            LoginResultAction(loginViewModel, 0),
            LoginErrorAction(loginViewModel, 0)
        )
    }
}
