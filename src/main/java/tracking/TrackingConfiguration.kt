package tracking

import amplitude.AnalyticsClient
import amplitude.Region
import android.content.Context

/** The product analytics client's settings, read from the builder's entries (defaults for those unset). */
class TrackingConfiguration(val context: Context, entries: List<Pair<String, Any?>>) {
    private val values: Map<String, Any?> = entries.toMap()

    val apiKey: String = values[API_KEY] as? String ?: ""
    val instanceName: String = values[INSTANCE_NAME] as? String ?: AnalyticsClient.DEFAULT_INSTANCE
    val flushQueueSize: Int = (values[FLUSH_QUEUE_SIZE] as? Number)?.toInt() ?: 30
    val minTimeBetweenSessionsMillis: Long = (values[MIN_TIME_BETWEEN_SESSIONS] as? Number)?.toLong() ?: 300_000L
    val serverZone: Region = values[SERVER_ZONE] as? Region ?: Region.US
    val trackingSessionEvents: Boolean = values[TRACK_SESSIONS] as? Boolean ?: true

    companion object {
        const val API_KEY = "api_key"
        const val INSTANCE_NAME = "instance_name"
        const val FLUSH_QUEUE_SIZE = "flush_queue_size"
        const val MIN_TIME_BETWEEN_SESSIONS = "min_time_between_sessions_millis"
        const val SERVER_ZONE = "server_zone"
        const val TRACK_SESSIONS = "tracking_session_events"
    }
}
