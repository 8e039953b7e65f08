package util

import java.text.DateFormat
import java.text.SimpleDateFormat

/** Whether times are shown on a 24-hour clock (QuestionFormAdapter picks its time picker's clock with it). */
class DeviceTimeFormat(val is24Hour: Boolean)

/** The default locale's time format: a 24-hour clock when its short time pattern counts hours with H or k. */
fun dateFormat(): DeviceTimeFormat {
    val pattern = (DateFormat.getTimeInstance(DateFormat.SHORT) as? SimpleDateFormat)?.toPattern().orEmpty()
    return DeviceTimeFormat(pattern.contains('H') || pattern.contains('k'))
}
