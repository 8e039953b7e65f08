/*
 * Runs email login with three strings passed through unchanged and maps the returned result to
 * view-model actions. A success result calls onSuccess. A failure is cast to AuthResult and
 * compared against known result objects: one resets login state and starts account-setup
 * navigation, and the rest show a localized prompt. The class is a suspend block over a
 * CoroutineScope, ready to be passed to launch.
 */
package app.auth.countryselector

import androidx.lifecycle.viewModelScope
import app.chat.model2.AuthResult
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
 * Handles the result of the email login use case.
 */
internal class VerifyCodeResultHandler(
    private val viewModel: LoginViewModel2,
    private val online: String,
    private val isModuleIdPrimary2: String,
    private val availableCollaborationModules: String,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Arguments go in constructor order, so swapping the fields changes which value the use case
     * receives for each parameter.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        val authResult = viewModel.emailLoginUseCase.loginWithEmail(
            online,
            isModuleIdPrimary2,
            availableCollaborationModules
        )

        when (authResult) {
            is DataResultFailure<*> -> {
                // A failure value that is not an AuthResult throws ClassCastException here before
                // any branch runs.
                val authFailure = authResult.failure as AuthResult


                // Handle different verification outcomes with user-friendly messages
                if (authFailure.equals(AuthResultSuccess)) {
                    // Reset state and launch the follow-up action
                    viewModel.resetLoginState()

                    // Launched as a separate coroutine on viewModelScope after the reset above, so
                    // this handler does not wait for navigation.
                    viewModel.viewModelScope.launch(block = AccountSetupNavigationAction(viewModel))

                } else if (authFailure == AuthResultInvalidCode) {
                    viewModel.showPrompt(viewModel.getString(com.branelor.chippewahillsmi.R.string.invalid_code_try_again))
                } else if (authFailure == AuthResultGeneralError) {
                    viewModel.showPrompt(viewModel.getString(com.branelor.chippewahillsmi.R.string.general_error))
                } else if (authFailure == AuthResultLoginError) {
                    viewModel.showPrompt(viewModel.getString(com.branelor.chippewahillsmi.R.string.login_error))
                } else if (authFailure == AuthResultLockedUser) {
                    viewModel.showPrompt(viewModel.getString(com.branelor.chippewahillsmi.R.string.locked_user_error))
                } else {
                    // AuthResult values not listed above end the coroutine with this exception.
                    throw NoWhenBranchMatchedException()
                }
            }

            is DataResultSuccess<*> -> {
                viewModel.onSuccess()

            }
        }
    }
}
