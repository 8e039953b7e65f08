/*
 * Runs phone login with the two strings it was built with and turns the returned result into
 * view-model actions. A success result calls onSuccess, while a failure value is compared in turn
 * against known AuthResult objects to either start account-setup navigation or show a localized
 * prompt. The class is itself a suspend block over a CoroutineScope, so it can be handed straight
 * to launch.
 */
package app.auth.countryselector

import androidx.lifecycle.viewModelScope
import app.chat.model2.AuthResultGeneralError
import app.chat.model2.AuthResultInvalidCode
import app.chat.model2.AuthResultLockedUser
import app.chat.model2.AuthResultLoginError
import app.chat.model2.AuthResultSuccess
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.NoWhenBranchMatchedException

/**
 * Handles the result of phone login use case.
 */
internal class PhoneLoginResultHandler(
    private val viewModel: LoginViewModel2,
    private val online: String,
    private val other: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val result = viewModel.phoneLoginUseCase.loginWithPhone(
            online,
            other
        )

        when (result) {
            is DataResultFailure<*> -> {

                // The checks are equality comparisons in a fixed order, and only the first match
                // runs.
                if (result.failure == AuthResultSuccess) {

                    viewModel.resetLoginState()

                    // Navigation starts in a new coroutine on viewModelScope after login state is
                    // reset, so this handler returns without waiting for it.
                    viewModel.viewModelScope.launch(block = AccountSetupNavigationAction(viewModel))

                } else if (result.failure == AuthResultLockedUser) {
                    viewModel.showPrompt(viewModel.getString(com.branelor.chippewahillsmi.R.string.locked_user_error))
                } else if (result.failure == AuthResultGeneralError) {
                    viewModel.showPrompt(viewModel.getString(com.branelor.chippewahillsmi.R.string.general_error))
                } else if (result.failure == AuthResultInvalidCode) {
                    viewModel.showPrompt(viewModel.getString(com.branelor.chippewahillsmi.R.string.invalid_code_try_again))
                } else if (result.failure == AuthResultLoginError) {
                    viewModel.showPrompt(viewModel.getString(com.branelor.chippewahillsmi.R.string.invalid_phone_number))
                } else {
                    // Any failure value not listed above, including null, ends this coroutine with
                    // the exception instead of being silently ignored.
                    throw NoWhenBranchMatchedException()
                }
            }

            is DataResultSuccess<*> -> {
                viewModel.onSuccess()

            }
        }
    }
}
