package app.settings

import app.coroutines.WorkScheduler
import app.session2.SessionHelper

/**
 * Saves the time zone the user picked in the time zone list: [resolveTimeZone] hands on to the user's
 * SaveUserTimeZoneUseCase (SessionHelper.setTimeZone), which checks [timeZoneId] against the server's time zones,
 * saves it on the server and keeps it as the user's time zone setting. [app.coroutines.Success] with Unit when
 * saved, [app.coroutines.Error] for an unknown zone or when the server refuses it.
 */
class SaveUserTimeZoneUseCase(private val userTimeZone: SessionHelper) {

    suspend fun resolveTimeZone(timeZoneId: String): WorkScheduler = userTimeZone.setTimeZone(timeZoneId)
}
