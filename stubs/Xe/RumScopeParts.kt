// Stand-ins for Datadog RUM classes (dd-sdk-android-rum, not served by the registry) under their minified
// names: h0_2 a RUM view scope (c() its context, b the SDK core whose k() updates a feature context,
// q its attributes), d0_2 the context update it hands over, D_2 the add-attributes event (c its
// attributes), W_2 the view type. Nothing is sent anywhere.
package Xe

open class h0_2(@JvmField val b: FeatureContexts) {
    @JvmField
    val q: MutableMap<String, Any?> = LinkedHashMap()

    private var context: Any? = null

    open fun c(): Any? = context
}

class FeatureContexts {
    private val contexts = HashMap<String, Any?>()

    fun k(feature: String, update: Any?) {
        contexts[feature] = update
    }
}

class d0_2(@JvmField val scope: h0_2, @JvmField val context: Any?, @JvmField val kind: Int)

class D_2(@JvmField val c: Map<String, Any?>)

enum class W_2 {
    NONE,
}
