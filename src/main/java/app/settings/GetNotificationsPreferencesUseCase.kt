package app.settings

import app.model2.NotificationCategory
import app.model2.NotificationChannel2
import app.model2.NotificationsPreferences
import com.branelor.auth.provider.data.remote.retrofit.models.NotificationPreferenceDTO
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import retrofit2.http.GET

/** The user's notification preferences on the server (the read side of users/notification_preferences). */
interface NotificationPreferencesApi {
    @GET("api/v1/users/notification_preferences")
    suspend fun getNotificationPreferences(): Response<NotificationPreferencesResponseDTO>
}

data class NotificationPreferencesResponseDTO(
    @SerializedName("notification_preferences") val notificationPreferences: List<NotificationPreferenceDTO>? = null,
)

/**
 * The "get notifications preferences" use case: which channels (SMS, e-mail) each notification service
 * (announcements, messages) uses for the user, as [NotificationsPreferences] (service -> channel -> enabled).
 * Emits once loaded; nothing when the server can't be read.
 */
class GetNotificationsPreferencesUseCase(private val api: NotificationPreferencesApi) {

    operator fun invoke(): Flow<NotificationsPreferences> = flow {
        load()?.let { emit(it) }
    }

    private suspend fun load(): NotificationsPreferences? = try {
        val response = api.getNotificationPreferences()
        val preferences = response.body()?.notificationPreferences
        if (!response.isSuccessful || preferences == null) null else NotificationsPreferences(
            preferences
                .mapNotNull { pref ->
                    val service = NotificationCategory.fromValue(pref.service) ?: return@mapNotNull null
                    val channel = NotificationChannel2.entries.firstOrNull { it.name.equals(pref.channel, ignoreCase = true) }
                        ?: return@mapNotNull null
                    Triple(service, channel, pref.enabled)
                }
                .groupBy({ it.first }, { it.second to it.third })
                .mapValues { (_, channels) -> channels.toMap() }
        )
    } catch (e: Exception) {
        null
    }
}
