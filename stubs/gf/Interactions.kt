// Stand-ins for Datadog RUM's ViewAttributesProvider and InteractionPredicate (dd-sdk-android-rum, not
// served by the registry), under their minified names.
package gf

/** ViewAttributesProvider: adds attributes for a tapped view. */
interface a_2 {
    fun a(view: android.view.View, attributes: MutableMap<String, Any?>)
}

/** InteractionPredicate: the name of a tapped view, or null for the default. */
open class b_2 {
    open fun a(target: Any): String? = null
}
