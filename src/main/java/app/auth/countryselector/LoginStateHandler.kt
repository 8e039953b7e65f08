/*
 * Performs one login screen update, picked by the type code, each time it is invoked with a value.
 * The updates cover the progress overlay, two snackbar styles, forgot-password and login view
 * visibility, submit button enabling and starting social login, and any unlisted code shows the
 * login card. Every branch uses binding with !!, so it needs the fragment's view.
 */
package app.auth.countryselector

import android.view.View
import android.webkit.CookieManager
import androidx.core.view.isVisible
import app.ui.hideKeyboard
import app.ui.showStatusSnackbarWithDefaults
import com.branelor.auth.login.ui.LoginFragment

class LoginStateHandler(private val fragment: LoginFragment, private val type: Int) : (Any?) -> Unit {
    // type selects which login screen update this handler performs
    override fun invoke(arg: Any?) {
        when (type) {
            0 -> {
                // A null value leaves the screen as it is, and any non-null value, even false,
                // also hides the keyboard.
                val isLoading = arg as Boolean?
                if (isLoading != null) {
                    fragment.binding!!.root.hideKeyboard()
                    fragment.binding!!.progressIndicatorContainer.isVisible = isLoading
                }
            }

            // Types 1 and 2 differ only in the flag and number handed to the snackbar helper, and
            // a null message throws.
            1 -> {
                val message = arg as String?
                fragment.binding!!.root.showStatusSnackbarWithDefaults(message!!, true, 12)
            }

            2 -> {
                val message = arg as String?
                fragment.binding!!.root.showStatusSnackbarWithDefaults(message!!, false, 14)
            }

            3 -> {
                val showForgotPassword = arg as Boolean?
                if (showForgotPassword != null) {
                    fragment.setCardVisible(fragment.binding!!.cvForgotPassword, showForgotPassword)
                    fragment.binding!!.forgotPasswordLayout.visibility =
                        if (showForgotPassword) View.VISIBLE else View.GONE
                }
            }

            4 -> {
                // A null arg throws here. For example, a 6-character arg with a codeInput length
                // of 6 enables the button, and a length of 5 disables it.
                val code = arg as String
                fragment.binding!!.submitButton.isEnabled =
                    code.length == fragment.binding!!.codeInput.length()
            }

            5 -> {
                val showSocialLogin = arg as Boolean?
                if (showSocialLogin != null) {
                    fragment.binding!!.wvSocialLogin.isVisible = showSocialLogin
                }
            }

            6 -> {
                val socialLoginUrl = arg as String?
                CookieManager.getInstance().removeSessionCookies(CookieRemovalCallback())
                fragment.webViewClient.socialLoginUrl = socialLoginUrl!!
                fragment.binding!!.wvSocialLogin.loadUrl(LoginWebViewClient.LOGIN_APPRC_URL)
            }

            7 -> {
                fragment.binding!!.ibmLoginView.isVisible = arg as Boolean
            }

            8 -> {
                fragment.binding!!.loginDuvalView.isVisible = arg as Boolean
            }

            else -> {
                val isLoginVisible = arg as Boolean?
                fragment.binding!!.cvLogin.isVisible = true
                fragment.loginVisibilityState.update(isLoginVisible)
            }
        }
    }
}
