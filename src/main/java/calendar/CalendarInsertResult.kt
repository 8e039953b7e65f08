package calendar

/** Outcome of handing an event to the calendar app. */
sealed class CalendarInsertResult

object CalendarInsertSuccess : CalendarInsertResult()

/** No app on the device takes calendar inserts. */
object CalendarInsertNoApp : CalendarInsertResult()

object CalendarInsertFailure : CalendarInsertResult()
