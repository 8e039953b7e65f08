package chat.sync

/** Outcome of opening the calendar app on an event, as the athletics list reports it. */
sealed class CalendarOpenResult

object CalendarOpenSuccess : CalendarOpenResult()

/** No calendar app on the device. */
object CalendarOpenNoApp : CalendarOpenResult()

object CalendarOpenFailure : CalendarOpenResult()
