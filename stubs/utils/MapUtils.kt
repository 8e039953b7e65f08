// Stand-in for kotlin.collections.MapsKt under the name the decompiled sources give it (utils.MapUtils):
// mutableCopy = toMutableMap, mapOfEntries = mapOf(vararg pairs). Hands on to the stdlib.
package utils

object MapUtils {
    @JvmStatic
    fun <K, V> mutableCopy(map: Map<out K, V>): MutableMap<K, V> = map.toMutableMap()

    @JvmStatic
    fun <K, V> mapOfEntries(vararg pairs: Pair<K, V>): Map<K, V> = mapOf(*pairs)
}
