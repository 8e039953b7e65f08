/*
 * Event record in which start and end may be null and allDay is held as a separate flag.
 */
package app.home

import java.time.ZonedDateTime

data class HomeEvent(
    val id: Long,
    val title: String,
    val venue: String,
    val allDay: Boolean,
    val startDateTime: ZonedDateTime?,
    val endDateTime: ZonedDateTime?,
    val customSectionId: Long
)
