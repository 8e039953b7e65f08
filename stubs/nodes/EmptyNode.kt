// Stands in for kotlinx.collections.immutable's empty trie node (TrieNode.EMPTY, internal to Compose runtime's copy
// of the library) under the name iterators.ArrayIteratorBase reads its buffer by; hands on to that node.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package nodes

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode

class EmptyNode private constructor() {
    /** The empty node's key-value buffer. */
    val buffer: Array<Any?> get() = TrieNode.EMPTY.buffer

    companion object {
        @JvmStatic
        val instance = EmptyNode()
    }
}
