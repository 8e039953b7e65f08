package app.settings

import app.core.base.DataResult
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import app.core.base.UnitValue
import app.model2.UpdateNotificationsPreferenceDTO
import auth.AuthApi
import com.branelor.auth.provider.data.remote.retrofit.models.NotificationPreferenceBodyDTO
import com.branelor.auth.provider.data.remote.retrofit.models.NotificationPreferenceDTO

/**
 * The "save notifications preferences" use case: turns one channel (SMS, e-mail) of one notification service
 * (announcements, messages) on or off for the user on the server (users/notification_preferences).
 */
class SaveNotificationsPreferencesUseCase(private val api: AuthApi) {

    suspend operator fun invoke(preference: UpdateNotificationsPreferenceDTO): DataResult = try {
        val body = NotificationPreferenceBodyDTO(
            NotificationPreferenceDTO(preference.service.value, preference.channel.name.lowercase(), preference.isEnabled)
        )
        if (api.updateNotificationPreferences(body).isSuccessful) DataResultSuccess(Unit) else DataResultFailure(UnitValue)
    } catch (e: Exception) {
        DataResultFailure(UnitValue)
    }
}
