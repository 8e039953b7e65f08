package app.calendar2

/**
 * Holds the dates of the calendar.
 *
 * @property dates The list of dates.
 */
data class CalendarDates(val dates: List<*>)
