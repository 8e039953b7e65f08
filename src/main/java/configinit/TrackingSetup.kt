package configinit

import amplitude.Region
import tracking.TrackingConfigBuilder
import tracking.TrackingConfiguration

/** The app's configuration lambdas for its SDK builders, by id (21: the product analytics client). */
class TrackingSetup(private val id: Int) : (TrackingConfigBuilder) -> Unit {

    override fun invoke(builder: TrackingConfigBuilder) {
        when (id) {
            21 -> {
                builder.set(TrackingConfiguration.API_KEY, "AMPLITUDE_API_KEY")
                builder.set(TrackingConfiguration.SERVER_ZONE, Region.US)
                builder.set(TrackingConfiguration.FLUSH_QUEUE_SIZE, 30)
                builder.set(TrackingConfiguration.MIN_TIME_BETWEEN_SESSIONS, 300_000L)
                builder.set(TrackingConfiguration.TRACK_SESSIONS, true)
            }
            else -> throw IllegalArgumentException("Unknown setup $id")
        }
    }
}
