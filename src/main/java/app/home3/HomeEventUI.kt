/*
 * Carries one event's display fields, with its dates and time interval already formatted as
 * strings.
 */
package app.home3

data class HomeEventUI(
    val id: Long,
    val title: String,
    val venue: String,
    val allDay: Boolean,
    val startDate: String,
    val endDate: String,
    val timeInterval: String,
    val customSectionId: Long
)
