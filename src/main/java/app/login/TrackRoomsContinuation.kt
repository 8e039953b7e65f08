package app.login

import app.model2.AuthUser
import kotlinx.coroutines.CoroutineScope

/**
 * Only the locale's language goes to the tracker, not the full locale.
 */
internal fun trackRoomsContinuation(
    viewModel: LoginViewModel,
    authUser: AuthUser,
): suspend CoroutineScope.() -> Unit = {
    val language = authUser.locale.language
    // Attaches the user's identity and role to the analytics and crash reporting tools.
    viewModel.analyticsTracker.identify(authUser.userId, authUser.entityType, language)
}
