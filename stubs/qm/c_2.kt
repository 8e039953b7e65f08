// Stands in for kotlinx.collections.immutable's toImmutableList under the release build's short name
// (qm.c_2.y); the library isn't on the classpath: a read-only copy of the list.
package qm

object c_2 {
    @JvmStatic
    fun <T> y(items: Iterable<T>): List<T> = items.toList()
}
