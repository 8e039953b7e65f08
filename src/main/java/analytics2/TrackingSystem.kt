package analytics2

/** Where [AnalyticsTracker.track] sends an event. */
sealed class TrackingSystem

/** The product analytics (Amplitude) event stream, with the client id as user property. */
object AnalyticsNoProps : TrackingSystem()

/** A custom action of the monitoring (RUM) session, for the clients that report them. */
object AnalyticsEventProps : TrackingSystem()
