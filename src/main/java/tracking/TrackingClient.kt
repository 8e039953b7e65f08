package tracking

import amplitude.AnalyticsClient

/**
 * The app's product analytics client, built from its [TrackingConfiguration]; BlackHatApplication hands it
 * to AnalyticsTracker and flushes it from a shutdown hook.
 */
class TrackingClient(val configuration: TrackingConfiguration) : AnalyticsClient(
    configuration.apiKey,
    configuration.instanceName,
    configuration.flushQueueSize,
    configuration.minTimeBetweenSessionsMillis,
)
