/*
 * Date patterns with 24-hour "HH:mm" time, day-before-month ordering and weeks starting on Monday.
 * The three plain vals have no counterpart override in DateTimeFormat.
 */
package dateformat

import app.session2.ComposeHelpers

data class GbDateTimeFormat(
    override val timeFormatPattern: String = "HH:mm",
    override val dayMonthAndYearPattern: String = "d MMM, yyyy",
    override val dayAndMonthNamePattern: String = "d MMM",
    override val fullWeekDatePattern: String = "EEEE d MMM yyyy",
    val yearAndMonthPattern: String = "MM-yyyy",
    val yearAndWeekPattern: String = "ww-yyyy",
    override val weekStartDay: String = "mon",
    override val dayAndMonthPattern: String = "dd MMM",
    override val streamsDateTimePattern: String = "dd MMM | HH:mm",
    val dayMonthNameAndYearPattern: String = "dd MMM yyyy"
) : DateTimeFormat()
