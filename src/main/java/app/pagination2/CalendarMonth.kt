/*
 * One month page: its yyyy-MM key, title and day cells.
 */
package app.pagination2

data class CalendarMonth(val yearMonth: String, val title: String, val days: ArrayList<CalendarDay>)
