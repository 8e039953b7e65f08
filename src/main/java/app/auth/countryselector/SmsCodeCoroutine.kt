/*
 * When smsCode is non-null, fills the auth code message with the formatted string built from
 * Xl.m_2.T0 of the code; null leaves the text unchanged.
 */
package app.auth.countryselector

import com.branelor.auth.login.ui.LoginFragment
import com.branelor.chippewahillsmi.R

internal suspend fun smsCodeCoroutine(smsCode: String?, fragment: LoginFragment) {
    smsCode?.let {
        fragment.loginBinding.authCodeMessage.text = fragment.getString(
            R.string.auth_code_sms_message,
            Xl.m_2.T0(it)
        )
    }
}
