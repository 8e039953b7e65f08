/*
 * While the fragment is at least started, sets the auth code prompt and the missing-code help text
 * to match the view model's auth method. The block runs again each time the fragment returns to
 * started and is cancelled when it drops below. Every binding access uses !!, so the binding must
 * exist while the block runs.
 */
package app.auth.countryselector

import app.model2.AuthMethod
import com.branelor.auth.login.ui.LoginFragment
import com.branelor.chippewahillsmi.R
import androidx.lifecycle.repeatOnLifecycle as n
import androidx.lifecycle.Lifecycle.State as w_2
import hm.i

class LifecycleAuthCodeCollector(
    private val loginFragment: LoginFragment,
) {
    suspend operator fun invoke() {
        // repeatOnLifecycle suspends until the fragment's lifecycle is destroyed.
        loginFragment.n(w_2.STARTED) {
            loginFragment.viewModel.authMethod.i {
                when (it) {
                    AuthMethod.EMAIL -> {
                        loginFragment.binding!!.authCodeMessage.text = loginFragment.getString(R.string.auth_code_email_message)
                        loginFragment.binding!!.dontReceiveCode.text = loginFragment.getString(R.string.dont_receive_email)
                    }
                    // SMS reuses the email prompt message; only the help text differs. Any other
                    // method leaves both texts as they are.
                    AuthMethod.SMS -> {
                        loginFragment.binding!!.authCodeMessage.text = loginFragment.getString(R.string.auth_code_email_message)
                        loginFragment.binding!!.dontReceiveCode.text = loginFragment.getString(R.string.dont_receive_sms)
                    }
                    else -> {}
                }
            }
        }
    }

}
