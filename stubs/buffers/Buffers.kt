// Stands in for the empty buffer kotlinx.collections.immutable's iterators start from (as Compose runtime's copy of
// the library holds it), under the name iterators.ArrayIteratorBase (R8's merge of those iterators) reads it.
package buffers

object Buffers {
    @JvmField
    val EMPTY_ARRAY: Array<Any?> = arrayOf()
}
