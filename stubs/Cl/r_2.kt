// Stand-in for kotlin.collections.ArraysKt (the merged array helpers) under its minified name (Cl.r_2), for
// the member the sources call: h0 = filterNotNull (an array of possibly-null values to a list of the others).
package Cl

object r_2 {
    @JvmStatic
    fun <T : Any> h0(array: Array<out T?>): List<T> = array.filterNotNull()
}
