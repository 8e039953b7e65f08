// Stand-in for Amplitude's analytics client (com.amplitude.android.Amplitude of com.amplitude:analytics-android,
// not served by the registry), under the name the sources use: its coroutine scope and dispatcher, plugins,
// event processing (Before and Enrichment plugins, then the in-memory queue), user id and session start,
// and flush. Nothing is sent anywhere: flush hands the queued events to the Destination plugins, if any.
package amplitude

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import plugins.Plugin
import plugins.PluginType
import writequeue.WriteQueueEvent
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

open class AnalyticsClient(
    val apiKey: String,
    val instanceName: String = DEFAULT_INSTANCE,
    val flushQueueSize: Int = 30,
    val minTimeBetweenSessionsMillis: Long = 300_000L,
) {
    val scope: CoroutineScope = CoroutineScope(SupervisorJob())

    @OptIn(ExperimentalCoroutinesApi::class)
    val dispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(1)

    private val plugins = CopyOnWriteArrayList<Plugin>()
    private val queue = ArrayList<WriteQueueEvent>()

    @Volatile
    var userId: String? = null
        private set

    val deviceId: String = UUID.randomUUID().toString()

    @Volatile
    var sessionId: Long = -1L
        private set

    @Volatile
    private var lastEventTime: Long = -1L

    /** Adds a plugin and sets it up. */
    fun add(plugin: Plugin): AnalyticsClient {
        plugin.setup(this)
        plugins.add(plugin)
        return this
    }

    fun remove(plugin: Plugin): AnalyticsClient {
        if (plugins.remove(plugin)) plugin.teardown(this)
        return this
    }

    fun setUserId(userId: String?): AnalyticsClient {
        this.userId = userId
        return this
    }

    /** Starts a session unless one is running (an event within [minTimeBetweenSessionsMillis]). */
    fun startSession(timestamp: Long = System.currentTimeMillis()): Boolean {
        val running = sessionId >= 0 && lastEventTime >= 0 && timestamp - lastEventTime < minTimeBetweenSessionsMillis
        lastEventTime = timestamp
        if (running) return false
        sessionId = timestamp
        process(WriteQueueEvent().apply { eventType = SESSION_START })
        return true
    }

    /** Runs the event through the Before and Enrichment plugins and queues it. */
    fun process(event: WriteQueueEvent) {
        val now = System.currentTimeMillis()
        if (event.timestamp == null) event.timestamp = now
        if (event.userId == null) event.userId = userId
        if (event.deviceId == null) event.deviceId = deviceId
        if (event.sessionId == null) event.sessionId = sessionId
        if (event.insertId == null) event.insertId = UUID.randomUUID().toString()
        if (event.eventType != SESSION_START) lastEventTime = now
        var current: WriteQueueEvent? = event
        for (type in listOf(PluginType.Before, PluginType.Enrichment)) {
            for (plugin in plugins) {
                if (plugin.type == type) current = current?.let { plugin.enrich(it) }
            }
        }
        val processed = current ?: return
        val full = synchronized(queue) {
            queue.add(processed)
            queue.size >= flushQueueSize
        }
        plugins.filter { it.type == PluginType.Observe }.forEach { it.enrich(processed) }
        if (full) flush()
    }

    /** Hands the queued events to the Destination plugins and empties the queue; returns them. */
    fun flush(): List<WriteQueueEvent> {
        val events = synchronized(queue) { ArrayList(queue).also { queue.clear() } }
        val destinations = plugins.filter { it.type == PluginType.Destination }
        for (event in events) destinations.forEach { it.enrich(event) }
        return events
    }

    /** The events waiting in the queue. */
    fun pendingEvents(): List<WriteQueueEvent> = synchronized(queue) { ArrayList(queue) }

    companion object {
        const val DEFAULT_INSTANCE = "\$default_instance"
        const val SESSION_START = "session_start"
    }
}
