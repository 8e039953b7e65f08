/*
 * A page count together with one page of events.
 */
package app.events2

data class EventsList(
    val totalPages: Int,
    val events: List<Event>
) {
    /**
     * Mixes both fields: an empty list with totalPages 3 gives 1*31+3 = 34.
     */
    override fun hashCode(): Int = events.hashCode() * 31 + totalPages.hashCode()

    override fun toString(): String = "EventsList(events=$events, totalPages=$totalPages)"
}
