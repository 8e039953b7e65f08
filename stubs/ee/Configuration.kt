// Stand-ins for Datadog's Configuration, Configuration.Core, BatchSize and UploadFrequency
// (dd-sdk-android-core, not served by the registry), under their minified names.
package ee

/** BatchSize. */
enum class d_2 { SMALL, MEDIUM, LARGE }

/** UploadFrequency. */
enum class i_2 { FREQUENT, AVERAGE, RARE }

/** Configuration.Core: a = clear-text HTTP allowed, b batch size, c upload frequency, d site, e backpressure strategy. */
class g_2(
    @JvmField val a: Boolean,
    @JvmField val b: d_2,
    @JvmField val c: i_2,
    @JvmField val d: Xd.c_2,
    @JvmField val e: Any?,
)

/** Configuration. */
class h_2(
    @JvmField val a: g_2,
    @JvmField val b: String,
    @JvmField val c: String,
    @JvmField val d: String,
    @JvmField val e: String?,
    @JvmField val f: Boolean,
    @JvmField val g: Map<String, Any?>,
) {
    companion object {
        /** The default core configuration. */
        @JvmField
        val h = g_2(false, d_2.MEDIUM, i_2.AVERAGE, Xd.c_2.US1, null)
    }
}
