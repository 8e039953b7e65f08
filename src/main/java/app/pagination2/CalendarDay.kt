/*
 * One calendar cell; padding cells have an empty key and text.
 */
package app.pagination2

/**
 * yearMonthDay is in yyyy-MM-dd form and is what DayAdapter compares against selection, today and
 * event days.
 */
data class CalendarDay(val yearMonthDay: String, val text: String)
