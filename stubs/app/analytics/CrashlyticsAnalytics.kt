// Stands in for Firebase Crashlytics' analytics bridge (firebase-crashlytics, not served; see zi/Crashlytics.kt):
// the logger Crashlytics hands its app-exception events to, the receiver of Analytics' events, and the
// logger that sends an event to Firebase Analytics with the "crash" origin. No analytics service is
// reachable here: the origin logger hands the event to no one.
package app.analytics

import android.os.Bundle

interface AnalyticsEventLogger {
    fun logEvent(params: Bundle)
}

interface AnalyticsEventReceiver {
    fun onEvent(name: String, params: Bundle)
}

class OriginEventLogger(@JvmField val origin: String = "crash") {
    fun logEvent(params: Bundle) {}
}
