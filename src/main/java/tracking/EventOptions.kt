package tracking

import analytics2.AnalyticsNoProps
import analytics2.TrackingSystem

/** The analytics systems an event is sent to: by default the one that takes no extra properties. */
object EventOptions {
    @JvmField
    val DEFAULT: TrackingSystem = AnalyticsNoProps
}
