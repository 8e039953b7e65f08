/*
 * Date patterns with 12-hour time and an am/pm marker, weeks starting on Sunday, and a
 * fullDateTimePattern override.
 */
package dateformat

import app.session2.ComposeHelpers

data class MxDateTimeFormat(
    override val timeFormatPattern: String = "hh:mm aa",
    override val dayMonthAndYearPattern: String = "d MMM, yyyy",
    override val dayAndMonthNamePattern: String = "dd MMM",
    override val fullWeekDatePattern: String = "EEEE d MMM yyyy",
    val yearAndMonthPattern: String = "MM-yyyy",
    val yearAndWeekPattern: String = "ww-yyyy",
    override val weekStartDay: String = "sun",
    override val dayAndMonthPattern: String = "dd MMM",
    override val streamsDateTimePattern: String = "dd MMM | hh:mm aa",
    val dayMonthNameAndYearPattern: String = "dd MMM yyyy",
    override val fullDateTimePattern: String? = "MMMM dd, yyyy 'a' hh:mm a"
) : DateTimeFormat()
