// Stand-in for kotlin.collections.MapsKt under its minified name (Cl.I_2): E = emptyMap(). Hands on to the
// stdlib.
package Cl

object I_2 {
    @JvmStatic
    fun E(): Map<Any?, Any?> = emptyMap()
}
