package app.auth.countryselector

import kotlinx.coroutines.CoroutineScope

/**
 * The sign-in went through its first step and needs the code sent to the user (PhoneLoginResultHandler,
 * VerifyCodeResultHandler): on to the screen that asks for it.
 */
internal class AccountSetupNavigationAction(private val viewModel: LoginViewModel2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.askForCode()
    }
}
