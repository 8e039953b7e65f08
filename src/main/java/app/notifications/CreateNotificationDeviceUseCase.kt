package app.notifications

import app.auth.GetAuthUserUseCase
import app.data.Result
import auth.AuthApi
import com.branelor.auth.provider.data.remote.retrofit.models.RecordDeviceRequestBodyDTO
import com.google.firebase.messaging.FirebaseMessaging

/**
 * The "create notification device" use case: records this device's push token for the signed-in user with the
 * school's server (record_device), so that the user's notification groups reach it. Run after sign-in and again
 * when the server no longer knows the device. [Result.Error] while signed out or when the server refuses it.
 */
class CreateNotificationDeviceUseCase(
    private val api: AuthApi,
    private val getAuthUser: GetAuthUserUseCase,
) {
    suspend fun createNotificationDevice(): Result<Unit> {
        val user = getAuthUser.currentUser() ?: return Result.Error()
        return try {
            val token = FirebaseMessaging.getInstance().a()
            val response = api.recordDevice(user.id, RecordDeviceRequestBodyDTO(token, user.clientId, "onesignal"))
            if (response.isSuccessful) Result.Success(Unit) else Result.Error()
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
