// Stand-in for kotlin.collections.CollectionsKt (the merged collection helpers) under its minified name
// (Cl.t_2), for the members the sources call: A0 = removeAll(predicate). Hands on to the stdlib.
package Cl

object t_2 {
    @JvmStatic
    fun <T> A0(list: MutableList<T>, predicate: (T) -> Boolean): Boolean = list.removeAll(predicate)
}
