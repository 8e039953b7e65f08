/*
 * Reacts to a finished auth step, with the step chosen by the kind number its creator passes: 0
 * from AuthCodeRequest, 1 from CountrySearchCollector, 2 from InputCheckCollector.
 */
package app.auth.countryselector

import androidx.lifecycle.viewModelScope
import app.model2.AuthMethod
import com.branelor.chippewahillsmi.R
import kotlinx.coroutines.launch

internal class AuthViewModelCallback(
    private val viewModel: LoginViewModel,
    private val kind: Int
) : (Unit) -> Unit {
    override fun invoke(result: Unit) {
        when (kind) {
            0 -> {
                viewModel.resetState()
            }

            1 -> {
                val authType = viewModel.username.value
                // The email message is used only when username holds AuthMethod.EMAIL. Any other
                // value, null included, gets the SMS message built from the password value, or
                // from an empty string when that is null.
                val message = if (authType == AuthMethod.EMAIL) {
                    viewModel.application.getString(R.string.auth_code_email_message)
                } else {
                    viewModel.application.getString(
                        R.string.auth_code_sms_message,
                        Xl.m_2.T0(viewModel.password.value ?: "")
                    )
                }
                viewModel.messageEvent.value = message
                viewModel.loading.value = false
            }

            else -> {
                // The coroutine is launched in viewModelScope, so the message below is set without
                // waiting for it to finish.
                viewModel.viewModelScope.launch(block = SyncAttachmentsCoroutine(viewModel, null))

                viewModel.messageEvent.value =
                    viewModel.application.getString(R.string.reset_password_success)

                viewModel.loading.value = false
            }
        }
    }
}
