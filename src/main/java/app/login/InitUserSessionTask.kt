package app.login

import app.model2.AuthUser
import app.model3.RoomsUser
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The sign-in's last set-up (LoginAccessResolver, once the user's rooms access is checked): the user's time zone as
 * the rooms service keeps it, the rooms feature flags, the school's products and mobile settings, and the
 * analytics' client of the signed-in [user].
 */
class InitUserSessionTask(
    private val dependencies: AccessDependencies,
    private val user: AuthUser,
    private val roomsUser: RoomsUser,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (roomsUser.timeZone.isNotBlank()) dependencies.saveUserTimeZoneUseCase.setTimeZone(roomsUser.timeZone)
        // the flags are the signed-in user's school's (the school id setting is still unset at the sign-in)
        user.clientId.takeIf { it > 0 }?.let { dependencies.initRoomsFeatureFlagsUseCase.value = it }
        dependencies.initRoomsFeatureFlagsUseCase.fetch()
        dependencies.getMobileSettingsUseCase()
        dependencies.analytics.identifyClientId()
    }
}
