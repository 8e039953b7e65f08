/*
 * Sends analytics through an AnalyticsClient that must be assigned to amplitude before any other
 * method runs. startSessions clears the user id, starts a session, then calls identifyClientId,
 * which queues an identify event carrying client_id and registers an EnrichmentPlugin on the
 * client. The track family either turns an event name and its properties into a WriteQueueEvent
 * for the client, or reports it to Monitors as a custom action, depending on the TrackingSystem
 * passed.
 */
package analytics2

import amplitude.AnalyticsClient
import amplitude.SessionStarter
import android.content.Context
import logging.ConsoleLogger
import monitoring.ActionType
import monitoring.Monitors
import writequeue.Identify
import utils.MapUtils
import writequeue.IdentifyEvent
import writequeue.WriteQueueEvent
import java.util.LinkedHashMap

class AnalyticsTracker(
    val context: Context,
    val sessionId: Long,
    val clientId: Int,
    val version: String
) {
    /**
     * Assigned by the owner after construction; calling any method that reads it first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var amplitude: AnalyticsClient

    fun startSessions() {
        amplitude.setUserId(null)
        em.z_2.u(
            amplitude.scope,
            amplitude.dispatcher,
            null,
            SessionStarter(amplitude, null),
            2
        )
        identifyClientId()
    }

    fun identifyClientId() {
        val identify = Identify()
        val str = clientId.toString()

        // Adds a single $set operation for client_id, skipping it with a warning when a $clearAll
        // is already present or the key was used before.
        synchronized(identify) {
            if (str == null) {
                ConsoleLogger.logWarning("Attempting to perform operation \$set with null value for property client_id, ignoring")
            } else if (identify.operations.containsKey("\$clearAll")) {
                ConsoleLogger.logWarning("This Identify already contains a \$clearAll operation, ignoring operation %s")
            } else if (identify.usedKeys.contains("client_id")) {
                ConsoleLogger.logWarning("Already used property client_id in previous operation, ignoring operation \$set")
            } else {
                if (!identify.operations.containsKey("\$set")) {
                    identify.operations["\$set"] = LinkedHashMap<String, Any?>()
                }
                (identify.operations["\$set"] as MutableMap<String, Any>)["client_id"] = str
                identify.usedKeys.add("client_id")
            }
        }

        val writeQueueEvent: WriteQueueEvent = IdentifyEvent()
        // Copies the operations map and each nested map under the same lock, so the event's user
        // properties share no mutable maps with identify.
        val properties = synchronized(identify) {
            MapUtils.mutableCopy(identify.operations).apply {
                forEach { (key, value) ->
                    if (value is Map<*, *>) {
                        this[key] = MapUtils.mutableCopy(value)
                    }
                }
            }
        }
        writeQueueEvent.userProperties = properties
        amplitude.process(writeQueueEvent)

        // Registered with empty language and role strings, so enrich stores null for
        // language_preference and user_type; each call registers one more plugin.
        amplitude.add(EnrichmentPlugin(clientId.toString(), version, "", ""))
    }

    companion object {
        /** The tracker's [trackEvent], as the documents screen's view tracking (TrackDocumentsViewed) calls it. */
        @JvmStatic
        fun trackEvent(tracker: AnalyticsTracker, eventName: String, properties: Map<String, Any?>) =
            tracker.trackEvent(eventName, properties)
    }

    /** Same as [track] (the name the sign-in calls use). */
    fun trackEvent(eventName: String, properties: Map<String, Any?>) = track(eventName, properties)

    /** Same as [track] (the name the screens' analytics calls use). */
    fun logEvent(eventName: String, properties: Map<String, Any?>, trackingSystem: TrackingSystem = AnalyticsNoProps) =
        track(eventName, properties, trackingSystem)

    fun track(
        eventName: String,
        properties: Map<String, Any?>,
        trackingSystem: TrackingSystem = AnalyticsNoProps
    ) {
        // AnalyticsEventProps never reaches the analytics client, and AnalyticsNoProps, the
        // default, never reaches Monitors.
        when (trackingSystem) {
            AnalyticsEventProps -> {
                // Custom actions are only reported for these clients
                if (clientId == 4484 || clientId == 8) {
                    Monitors.get().addAction(ActionType.CUSTOM, eventName, properties)
                }
            }
            AnalyticsNoProps -> {
                val event = WriteQueueEvent()
                event.eventType = eventName
                // A mutable copy lets enrichment add keys without touching the caller's map;
                // client_id is an Int here, while EnrichmentPlugin.enrich writes it as a String
                // under the same key.
                event.eventProperties = properties.toMutableMap()
                event.userProperties = mutableMapOf("client_id" to clientId)
                amplitude.process(event)
            }
        }
    }
}
