/*
 * Holds one event for display, with formatted date strings beside optional ZonedDateTime values.
 */
package app.event

import java.time.ZonedDateTime

data class EventUI(
    val id: Long,
    val title: String,
    val venue: String,
    val description: String,
    val allDay: Boolean,
    val latitude: String,
    val longitude: String,
    var expanded: Boolean = false,
    val startDate: String,
    val endDate: String,
    val timeInterval: String,
    val customSectionId: Long = 0,
    val startDateTime: ZonedDateTime?,
    val endDateTime: ZonedDateTime?
) {
    /**
     * Lists every property; allDay is printed under the label all_day.
     */
    override fun toString(): String {
        return "EventUI(id=$id, title=$title, venue=$venue, description=$description," +
                " all_day=$allDay, latitude=$latitude, longitude=$longitude, " +
                "expanded=$expanded, startDate=$startDate, endDate=$endDate," +
                " timeInterval=$timeInterval, customSectionId=$customSectionId, startDateTime=$startDateTime, " +
                "endDateTime=$endDateTime)"
    }

}
