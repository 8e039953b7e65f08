package messaging

import app.coroutines.Success
import app.serialization.isSuccess
import app.sync5.SyncRepository
import locale.GetCurrentLocaleUseCase
import school.notifications.NotificationGroupLoader
import storage.TokenStore

/**
 * Posts this device's push token again once FirebaseMessaging gave the push service a new one
 * (BlackHatFirebaseMessagingService.onNewToken), under the name the release build left it: when the token
 * differs from the one last registered and the user's schools have notification groups (which the server
 * pushes to), the device is registered with the new token ([getCurrentLocaleUseCase], through [apiService])
 * and the token kept as registered.
 */
class RetrofitBuilder(
    private val apiService: SyncRepository,
    private val getCurrentLocaleUseCase: GetCurrentLocaleUseCase,
    private val tokenStore: TokenStore,
    private val notificationGroupLoader: NotificationGroupLoader,
) {
    /** The notification device repository the registration goes through. */
    val repository: SyncRepository get() = apiService

    suspend fun repostWithNewToken(): Boolean {
        val token = tokenStore.currentToken()
        if (token.isEmpty() || token == tokenStore.registeredToken) return false
        val groups = notificationGroupLoader.load()
        if (groups !is Success || (groups.result as List<*>).isEmpty()) return false
        if (!getCurrentLocaleUseCase(token).isSuccess()) return false
        tokenStore.registeredToken = token
        return true
    }
}
