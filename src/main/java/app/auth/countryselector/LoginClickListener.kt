/*
 * Handles a click on one login control. The integer given at construction picks what the
 * fragment's view model does. Some ids open an external auth URL and hide the login card. Others
 * read the email or code field from the fragment binding and start email, OTP or CMS login. The
 * rest request an OTP or open account creation.
 */
package app.auth.countryselector

import android.view.View
import app.model2.AuthMethod
import com.branelor.auth.login.ui.LoginFragment

class LoginClickListener(private val fragment: LoginFragment, private val actionId: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // Ids 0–7 each have their own branch. Any other value, including negative ones, falls to
        // the else branch.
        when (actionId) {
            0 -> {
                fragment.viewModel.openAuthUrl("https://id.example/users/auth/district_app_openid_connect")
                // The card is hidden after the auth URL is opened, because login goes on outside
                // this view.
                fragment.binding!!.cvLogin.visibility = View.GONE
            }
            1 -> {
                fragment.viewModel.run {
                    val email = fragment.binding!!.emailInput.text.toString()
                    // Sends the typed email, converted to a string, into the web-view login flow.
                    loginJamfToWebView(email)
                }
            }
            2 -> {
                fragment.viewModel.usernameState.value.run {
                    // Uses the username state read at click time: an EMAIL method verifies the
                    // code as an OTP, and anything else goes to the CMS login.
                    if (this == AuthMethod.EMAIL) {
                        fragment.viewModel.run {
                            verifyOTPCode(
                                fragment.binding!!.codeInput.text?.toString() ?: ""
                            )
                        }
                    } else {
                        fragment.viewModel.run {
                            // A null code field becomes an empty string rather than being skipped.
                            loginJamfToCMSApp(otpText = fragment.binding!!.codeInput.text?.toString() ?: "")
                        }
                    }
                }
            }
            3 -> {
                fragment.viewModel.sendEmailOTPCode()
            }
            4 -> {
                fragment.viewModel.sendPhoneNumberOTPCode()
            }
            5 -> {
                fragment.viewModel.openCreateAccountScreen()
            }

            6 -> {
                fragment.viewModel.run {
                    // loginType is set before the URL opens, so the later handling knows which
                    // provider was used.
                    loginType = AuthMethod.GOOGLE
                    openAuthUrl("https://id.example/users/auth/google_oauth2_app")
                }
                fragment.binding!!.cvLogin.visibility = View.GONE
            }

            7 -> {
                fragment.viewModel.run {
                    loginType = AuthMethod.MICROSOFT
                    openAuthUrl("https://id.example/users/auth/microsoft_graph")
                }
                fragment.binding!!.cvLogin.visibility = View.GONE
            }

            else -> {
                // Default provider when the id is not recognised.
                fragment.viewModel.openAuthUrl("https://id.example/users/auth/partner_app_openid_connect")
                fragment.binding!!.cvLogin.visibility = View.GONE
            }
        }
    }
}
