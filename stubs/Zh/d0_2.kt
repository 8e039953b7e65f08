// Stand-in for Guava's com.google.common.collect.RegularImmutableMap under its minified name (Zh.d0_2; Guava is
// not on the app's classpath): b = create(size, alternatingKeysAndValues, builder), an unmodifiable map of
// the first size key/value pairs, in order. Duplicate keys fail as in Guava.
package Zh

import java.util.Collections

object d0_2 {
    @JvmStatic
    fun b(size: Int, alternatingKeysAndValues: Array<Any?>, builder: Any?): Map<Any, Any> {
        val map = LinkedHashMap<Any, Any>(size * 2)
        for (i in 0 until size) {
            val key = alternatingKeysAndValues[2 * i]
            val value = alternatingKeysAndValues[2 * i + 1]
            p_2.c(key, value)
            require(map.put(key!!, value!!) == null) { "Multiple entries with same key: $key" }
        }
        return Collections.unmodifiableMap(map)
    }
}
