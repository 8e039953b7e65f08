// Stand-in for an analytics SDK's counter of stored events under the name app.media.menu.EmitFunctionRef uses
// (its kinds 3-5 count "events", "identifys" and, at level 4 and up, "identify_interceptor"); the SDK is not served.
package coroutines

class EventTracker {
    /** The SDK's logging/diagnostics level (the interceptor's counts are kept from 4 up). */
    var level: Int = 0

    private val counts = HashMap<String, Long>()

    /** Adds [count] to the total kept under [name]. */
    fun track(name: String, count: Long) {
        counts[name] = (counts[name] ?: 0L) + count
    }

    /** The total kept under [name]. */
    fun count(name: String): Long = counts[name] ?: 0L
}
