// Stand-in for Datadog's DatadogCore (dd-sdk-android-core, not served by the registry), under its
// minified name: holds the configuration and the registered features; it sends nothing anywhere.
package he

import android.content.Context
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class g_2(context: Context, @JvmField val instanceId: String, override val name: String) : de.a_2 {
    private val appContext: Context = context.applicationContext ?: context
    private val features = ConcurrentHashMap<String, Any>()
    private val coreFeature = CoreFeature()

    @Volatile
    var configuration: ee.h_2? = null
        private set

    /** initialize(configuration). */
    fun y(configuration: ee.h_2) {
        this.configuration = configuration
        coreFeature.initialized = true
    }

    /** The core feature. */
    fun x(): CoreFeature = coreFeature

    override fun r(): le.e_2 = Ce.d_2.a

    override fun m(featureName: String): Any? = features[featureName]

    override fun n(feature: Any) {
        if (feature is Te.j_2) {
            features["rum"] = feature
            feature.onInitialize(appContext)
        } else {
            features[feature.javaClass.name] = feature
        }
    }

    override fun s(): () -> Long = { System.currentTimeMillis() }

    override fun t(executorName: String): ExecutorService =
        Executors.newSingleThreadExecutor { r -> Thread(r, "dd-$executorName").apply { isDaemon = true } }

    class CoreFeature {
        @Volatile
        var initialized = false

        /** The last-run data kept by the core (nothing to prepare: no native crash reports here). */
        @JvmField
        val i = LastRunData()
    }

    class LastRunData {
        fun l() {}
    }
}
