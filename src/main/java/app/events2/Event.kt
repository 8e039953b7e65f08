/*
 * Single event record; start and end times may be absent, and coordinates are kept as text.
 */
package app.events2

import java.time.ZonedDateTime

data class Event(
    val id: Long,
    val title: String,
    val venue: String,
    val description: String,
    val allDay: Boolean,
    val latitude: String,
    val longitude: String,
    val startDateTime: ZonedDateTime?,
    val endDateTime: ZonedDateTime?
)
