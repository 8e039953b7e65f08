// Stand-in for Datadog RUM's DatadogRumMonitor (dd-sdk-android-rum, not served by the registry), under
// its minified name: keeps the raw events it is handed; nothing is uploaded.
package df

import android.os.Handler
import java.util.concurrent.ExecutorService

class b_2(
    @JvmField val sdkCore: de.a_2,
    @JvmField val sampleRate: Float,
    @JvmField val backgroundTrackingEnabled: Boolean,
    @JvmField val trackFrustrations: Boolean,
    @JvmField val writer: Any?,
    @JvmField val handler: Handler,
    @JvmField val telemetryEventHandler: of.c_2,
    @JvmField val sessionEndedSampler: m4.j_2,
    @JvmField val timeProvider: () -> Long,
    @JvmField val cpuVitalMonitor: Any?,
    @JvmField val memoryVitalMonitor: Any?,
    @JvmField val frameRateVitalMonitor: Any?,
    @JvmField val sessionListener: Any?,
    @JvmField val executorService: ExecutorService,
    @JvmField val viewEventMapper: Any?,
    @JvmField val actionEventMapper: Any?,
) {
    private val events = mutableListOf<Any>()

    /** handleEvent(event). */
    fun w(event: Any) {
        synchronized(events) { events.add(event) }
    }

    fun handledEvents(): List<Any> = synchronized(events) { events.toList() }
}
