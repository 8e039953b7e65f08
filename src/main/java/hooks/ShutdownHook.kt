package hooks

import tracking.TrackingClient

/** The app's shutdown hooks, by kind (2: flush the product analytics client's queued events). */
class ShutdownHook(private val kind: Int, private val target: Any) : Thread("shutdown-hook-$kind") {

    override fun run() {
        when (kind) {
            2 -> (target as TrackingClient).flush()
            else -> throw IllegalArgumentException("Unknown shutdown hook $kind")
        }
    }
}
