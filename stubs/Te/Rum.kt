// Stand-ins for Datadog RUM's RumFeature, its Configuration and its log messages
// (dd-sdk-android-rum, not served by the registry), under their minified names.
package Te

import android.content.Context

class a_2 private constructor(private val text: String) : () -> String {
    override fun invoke(): String = text

    companion object {
        @JvmField
        val J = a_2("Couldn't retrieve the last process exit reasons.")
    }
}

/** RumFeature.Configuration: sample rate, view-attribute providers, interaction predicate, view tracking strategy. */
class h_2(
    @JvmField val sampleRate: Float,
    @JvmField val attributesProviders: List<gf.a_2>,
    @JvmField val interactionPredicate: gf.b_2,
    @JvmField val viewTrackingStrategy: Any?,
    @JvmField val longTaskStrategy: Any?,
) {
    companion object {
        /** copy$default: a field takes the given value where its bit in [mask] is cleared. */
        @JvmStatic
        fun a(config: h_2, sampleRate: Float, providers: List<gf.a_2>?, predicate: gf.b_2?, strategy: Any?, mask: Int): h_2 =
            h_2(
                if (mask and 0x2 == 0) sampleRate else config.sampleRate,
                if (mask and 0x20 == 0) providers ?: emptyList() else config.attributesProviders,
                if (mask and 0x40 == 0) predicate ?: gf.b_2() else config.interactionPredicate,
                if (mask and 0x100 == 0) strategy else config.viewTrackingStrategy,
                if (mask and 0x8000 == 0) null else config.longTaskStrategy,
            )
    }
}

/** RumFeature. */
class j_2(@JvmField val sdkCore: de.a_2, @JvmField val configuration: h_2) {
    /** Session sample rate. */
    @JvmField val G: Float = configuration.sampleRate
    /** Telemetry and telemetry-configuration sample rates. */
    @JvmField val H: Float = 20f
    @JvmField val I: Float = 20f
    /** Background event tracking, frustration tracking. */
    @JvmField val J: Boolean = false
    @JvmField val K: Boolean = true
    /** The event writer (nothing is written anywhere here). */
    @JvmField val E: Any? = null
    /** CPU, memory and frame-rate vital monitors. */
    @JvmField val O: Any? = null
    @JvmField val P: Any? = null
    @JvmField val Q: Any? = null
    /** Session listener. */
    @JvmField val S: Any? = null
    /** Event mappers. */
    @JvmField val X: Any? = null
    @JvmField val Y: Any? = null
    /** The application context, set when the core registers the feature. */
    @JvmField var W: Context? = null

    fun onInitialize(appContext: Context) {
        W = appContext
    }

    companion object {
        /** RumFeature.DEFAULT_RUM_CONFIG. */
        @JvmField
        val d0 = h_2(100f, emptyList(), gf.b_2(), null, null)
    }
}
