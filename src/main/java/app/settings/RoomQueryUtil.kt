package app.settings

import java.text.DateFormat
import java.text.SimpleDateFormat

/** The time format settings the forms' time pickers follow. */
object RoomQueryUtil {

    /** Whether times are shown on a 24-hour clock. */
    data class TimeFormatSettings(val is24Hour: Boolean)

    /** The default locale's: 24-hour when its short time pattern has no AM/PM marker. */
    @JvmStatic
    fun timeFormatSettings(): TimeFormatSettings {
        val pattern = (DateFormat.getTimeInstance(DateFormat.SHORT) as? SimpleDateFormat)?.toPattern().orEmpty()
        return TimeFormatSettings(!pattern.contains('a'))
    }
}
