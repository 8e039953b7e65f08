// Stand-in for kotlin.collections.EmptyList under its minified name (Cl.B_2; internal in the stdlib): B is the
// empty list.
package Cl

object B_2 {
    @JvmField
    val B: List<Nothing> = emptyList()
}
