/*
 * Asks the view model's access resolver whether the user may proceed, and reacts only when it
 * fails. Linking-related failures emit a one-time event on the matching stream, then reset login
 * state and log out, in that order. The other failures only show a localized prompt and leave the
 * session in place. A success result does nothing here.
 */
package app.auth.countryselector

import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import app.chat.model2.ClassesUiState as OneTimeEvent
import app.login.AccessFailure
import kotlinx.coroutines.CoroutineScope

/**
 * Resolves the user's access; on failure shows an error or emits an event, then resets and clears the session.
 */
internal class UserInfoResultHandler(private val viewModel: LoginViewModel2) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val resolverResult = viewModel.loginAccessResolver()
        when (resolverResult) {

            is DataResultSuccess<*> -> {
            }

            is DataResultFailure<*> -> {
                // The cast assumes each failure from the resolver is an AccessFailure; any other
                // type throws ClassCastException before any branch runs.
                val failure = resolverResult.failure as AccessFailure

                when (failure) {
                    AccessFailure.AccountLinkingRequired -> {
                        // Emitted before the reset and logout, so observers receive the event
                        // before the session data is cleared.
                        viewModel.accountLinkingEvents.emit(OneTimeEvent(Any(), false))
                        viewModel.resetLoginState()
                        viewModel.logoutAndClearDataUseCase()
                    }
                    AccessFailure.LinkingPending -> {
                        viewModel.accountSetupEvents.emit(Any())
                        viewModel.resetLoginState()
                        viewModel.logoutAndClearDataUseCase()
                    }
                    // This case takes no action at all: no prompt, no event and no logout.
                    AccessFailure.NoAccessSpecified -> {

                    }
                    AccessFailure.NoClassAccess -> {
                        viewModel.showPrompt(viewModel.getString(com.branelor.chippewahillsmi.R.string.you_dont_have_access_to_any_class))
                    }
                    AccessFailure.NoProfileAccess -> {
                        viewModel.showPrompt(viewModel.getString(com.branelor.chippewahillsmi.R.string.rooms_user_info_not_available))
                    }
                    AccessFailure.SessionExpired -> {
                        viewModel.showPrompt(viewModel.getString(com.branelor.chippewahillsmi.R.string.session_expired_error))
                    }
                    AccessFailure.UnknownError -> {
                        viewModel.showPrompt(viewModel.getString(com.branelor.chippewahillsmi.R.string.general_error))
                    }
                }
            }
        }
    }
}
