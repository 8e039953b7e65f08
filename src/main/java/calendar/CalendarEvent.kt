/*
 * Calendar entry data in which only title, location, start time and start zone lack defaults.
 */
package calendar

data class CalendarEvent(
    val title: String,
    val description: String = "",
    val location: String,
    val allDay: Boolean = false,
    val startTime: Long,
    val startTimeZone: String,
    val endTime: Long = 0L,
    val endTimeZone: String = "",
    val accessLevel: AccessLevel = AccessLevel.PRIVATE,
    val availability: Availability = Availability.BUSY
)
