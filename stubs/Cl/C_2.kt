// Stand-in for kotlin.collections.EmptyMap under its minified name (Cl.C_2; internal in the stdlib): B is
// the empty map (the first-party hosts BlackHatApplication hands the monitoring configuration).
package Cl

object C_2 {
    @JvmField
    val B: Map<String, Any?> = emptyMap()
}
