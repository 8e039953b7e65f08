package app.settings

import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

/**
 * One row of the time zone list: [id] is the zone's name (the value saved on the user and passed
 * in the navigation arguments), [timeZone] its offset, [name] the text the search filters on and [displayName] the row's label.
 */
data class TimezoneItem(
    val id: String,
    @JvmField val timeZoneId: String = id,
    val timeZone: TimeZone = TimeZone.getTimeZone(id),
    val name: String = id.substringAfterLast('/').replace('_', ' '),
    val displayName: String = displayNameOf(timeZone, name),
) {
    companion object {
        /** "(GMT-05:00) New York" for "America/New_York". */
        fun displayNameOf(timeZone: TimeZone, name: String): String {
            val offsetMinutes = timeZone.rawOffset / 60_000
            val sign = if (offsetMinutes < 0) '-' else '+'
            val hours = abs(offsetMinutes) / 60
            val minutes = abs(offsetMinutes) % 60
            return String.format(Locale.ROOT, "(GMT%c%02d:%02d) %s", sign, hours, minutes, name)
        }
    }
}
