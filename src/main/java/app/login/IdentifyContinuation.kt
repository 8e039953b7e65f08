/*
 * Builds a suspend block that identifies the signed-in user to the feature flag service and then
 * loads time zones. Success goes to onTimeZonesLoaded and failure to onTimeZonesFailed. The
 * session finalizer finishes only after one of those has run.
 */
package app.login

import app.model2.AuthUser
import app.model3.RoomsUser
import app.serialization.fold
import kotlinx.coroutines.CoroutineScope

internal fun identifyContinuation(
    viewModel: LoginViewModel,
    authUser: AuthUser,
    roomsUser: RoomsUser,
): suspend CoroutineScope.() -> Unit = {
    // Registers the signed-in user with the feature flag service.
    viewModel.featureFlags.identify(authUser.userId, roomsUser.clientId, authUser.entityType)
    viewModel.getTimeZones().fold(
        { timeZones -> viewModel.onTimeZonesLoaded(authUser, timeZones) },
        { error -> viewModel.onTimeZonesFailed(error) },
    )
    viewModel.sessionFinalizer.finish()
}
