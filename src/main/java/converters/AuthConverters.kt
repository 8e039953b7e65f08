package converters

import app.model2.AuthInfo
import app.model2.FlaggedMessagesRole
import app.model2.MobileSettings
import com.branelor.auth.provider.data.remote.retrofit.models.AuthInfoDTO
import com.branelor.auth.provider.data.remote.retrofit.models.MobileSettingsDTO
import com.branelor.auth.provider.data.remote.retrofit.models.TimeZoneDTO

/** The session's tokens; null when the server left either out. */
fun AuthInfoDTO.toAuthInfo(): AuthInfo? {
    val refresh = refreshToken ?: return null
    val id = idToken ?: return null
    return AuthInfo(refresh, id)
}

/** The district's mobile settings, absent values read as off (and no participant limit). */
fun MobileSettingsDTO.toMobileSettings(): MobileSettings = MobileSettings(
    FlaggedMessagesRole(
        flaggedMessagesRole?.staff ?: false,
        flaggedMessagesRole?.student ?: false,
        flaggedMessagesRole?.guardian ?: false
    ),
    chatMaxParticipants ?: 0,
    enabledBehavior ?: false,
    formsEnabled ?: false,
    behaviorGlobalPointsEnabled ?: false
)

/** The names of the time zones the server offers. */
fun List<TimeZoneDTO>.toTimeZones(): List<String> = mapNotNull { it.name }
