package app.settings

import app.coroutines.Error
import app.coroutines.Success
import app.coroutines.WorkScheduler
import app.locale.GetTimeZonesUseCase

/**
 * Saves the time zone the user picked in the time zone list: [resolveTimeZone] checks that [timeZoneId]
 * is one of the server's time zones ([GetTimeZonesUseCase.getTimeZones]) and stores it as the user's
 * time zone setting ([GetTimeZonesUseCase.USER_TIME_ZONE]). [Success] with Unit when saved, [Error]
 * for an unknown zone or when the list can't be loaded.
 */
class SaveUserTimeZoneUseCase(private val timeZones: GetTimeZonesUseCase) {

    suspend fun resolveTimeZone(timeZoneId: String): WorkScheduler {
        if (timeZoneId.isBlank()) return Error()
        val available = timeZones.getTimeZones() as? Success ?: return Error()
        val known = (available.result as List<*>).any { (it as? app.model2.TimeZoneInfo)?.nameId == timeZoneId }
        if (!known) return Error()
        timeZones(GetTimeZonesUseCase.USER_TIME_ZONE, timeZoneId)
        return Success(Unit)
    }
}
