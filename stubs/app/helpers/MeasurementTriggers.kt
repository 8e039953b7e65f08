// Stand-ins for Play measurement's (play-services-measurement, obfuscated; no readable counterpart) trigger-URI
// registration parts that R8 merged callbacks of into app.helpers.RemoteDataMapper: the trigger URI manager, the
// measurement service with its config flags and identity, its logger, the retry task and the preferences that keep
// the trigger URI timestamps. Only the members RemoteDataMapper calls; nothing is registered or sent anywhere.
package app.helpers

import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import app.model.WorkerComponent
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** A trigger URI waiting to be registered: its source and when it was received. */
class TriggerUri(@JvmField val uri: String = "", @JvmField val source: Int = 0, @JvmField val timestamp: Long = 0L)

/** A measurement flag with its default value. */
class MeasurementFlag<T>(@JvmField val name: String, private val defaultValue: T) {
    @Suppress("UNUSED_PARAMETER")
    fun get(override: Any?): T = defaultValue
}

object Flags {
    @JvmField val TRIGGER_ERROR_TYPES = MeasurementFlag("measurement.rb.attribution.improved_retry", false)
    @JvmField val MAX_TRIGGER_RETRY_DELAY = MeasurementFlag("measurement.rb.attribution.max_retry_delay_seconds", 16)
}

class MeasurementConfig {
    fun isEnabled(appId: String?, flag: MeasurementFlag<Boolean>): Boolean = flag.get(appId)
}

class MeasurementIdentity(private val id: String = "") {
    fun appId(): String = id
}

class MeasurementService {
    @JvmField val config = MeasurementConfig()
    private val identity = MeasurementIdentity()
    fun identity(): MeasurementIdentity = identity
}

/** One log level of the measurement logger (android.util.Log under the "FA" tag). */
class MeasurementLog(private val priority: Int) {
    fun logPair(first: Any?, second: Any?, message: String) {
        Log.println(priority, "FA", "$message: $first, $second")
    }

    fun logTriple(message: String, first: Any?, second: Any?, third: Any?) {
        Log.println(priority, "FA", "$message: $first, $second, $third")
    }
}

class Logger {
    @JvmField val errorLog = MeasurementLog(Log.ERROR)
    @JvmField val warnLog = MeasurementLog(Log.WARN)

    companion object {
        /** Wraps a value that is only logged in debug builds of the measurement SDK. */
        @JvmStatic
        fun redact(value: String?): Any? = value
    }
}

/** The preferences holding the timestamps of the trigger URIs already registered. */
class MeasurementPreferences {
    private val timestamps = SparseArray<Long>()

    class BundleStore {
        @Volatile private var value: Bundle? = null
        fun set(bundle: Bundle) {
            value = bundle
        }
        fun get(): Bundle? = value
    }

    @JvmField val triggerUriStore = BundleStore()

    fun getUriTimestamps(): SparseArray<Long> = timestamps.clone()
}

/** Schedules the next registration attempt after a delay. */
class RetryTask(private val manager: TriggerUriManager, @Suppress("UNUSED_PARAMETER") service: MeasurementService, @Suppress("UNUSED_PARAMETER") kind: Int) {
    fun schedule(delayMillis: Long) {
        TriggerUriManager.scheduler.schedule({ manager.registerNextTrigger() }, delayMillis, TimeUnit.MILLISECONDS)
    }
}

class TriggerUriManager(@JvmField val service: MeasurementService = MeasurementService()) : WorkerComponent {
    @JvmField var registrationInProgress = false
    @JvmField var backgroundRestricted = false
    @JvmField var retryDelaySeconds = 1
    @JvmField var retryTask: RetryTask? = null
    private val pending = ArrayDeque<TriggerUri>()
    private val logger = Logger()
    private val preferences = MeasurementPreferences()

    fun checkOnWorkerThread() {}

    fun logger(): Logger = logger

    fun pendingTriggerUris(): ArrayDeque<TriggerUri> = pending

    override fun preferences(): MeasurementPreferences = preferences

    /** Takes the next pending trigger URI; with no registration service here, it is dropped. */
    fun registerNextTrigger() {
        registrationInProgress = false
        pending.removeFirstOrNull()
    }

    companion object {
        @JvmField
        val scheduler = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "measurement-retry").apply { isDaemon = true } }
    }
}
