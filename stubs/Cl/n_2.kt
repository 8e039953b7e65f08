// Stand-in for kotlin.collections.ArraysKt under its minified name (Cl.n_2): j0 = toList. Hands on to the
// stdlib.
package Cl

object n_2 {
    @JvmStatic
    fun <T> j0(array: Array<out T>): List<T> = array.toList()
}
