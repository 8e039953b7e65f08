/*
 * Converts a notification preference change into the nested request body and sends it under the
 * shared Mutex, so preference updates sharing that lock never overlap; the response becomes a
 * result through toDataResult and a thrown exception becomes a failure.
 */
package app.service.suspend

import app.core.network.toDataResult
import app.core.base.DataResultFailure
import app.core.base.DataResultViewModel
import app.core.base.UnitValue
import app.model2.UpdateNotificationsPreferenceDTO
import com.branelor.auth.provider.data.remote.retrofit.models.NotificationPreferenceBodyDTO
import com.branelor.auth.provider.data.remote.retrofit.models.NotificationPreferenceDTO
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class NotificationPreferenceCall(
    private val api: AuthRepositoryImpl,
    private val job: Mutex,
    private val preferences: UpdateNotificationsPreferenceDTO,
) {

    suspend fun execute(): DataResultViewModel<UnitValue> {
        job.withLock {
            return try {
                // The service and channel are sent as their value fields, and the preference sits
                // one level down inside the body wrapper.
                val dto = NotificationPreferenceBodyDTO(
                    notificationPreference = NotificationPreferenceDTO(
                        service = preferences.service.value,
                        channel = preferences.channel.value,
                        enabled = preferences.isEnabled
                    )
                )
                val response = api.api.updateNotificationPreferences(dto)
                response.toDataResult()
            } catch (e: Exception) {
                DataResultFailure(UnitValue)
            }
        }
    }
}
