package app.time

import java.text.DateFormat
import java.util.Calendar

/** Shows a time of day (hour 0-23, minute) in the default locale's short time format, as the forms' time fields do. */
object TimeFormatter {
    @JvmStatic
    fun format(hour: Int, minute: Int): String {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        return DateFormat.getTimeInstance(DateFormat.SHORT).format(calendar.time)
    }
}
