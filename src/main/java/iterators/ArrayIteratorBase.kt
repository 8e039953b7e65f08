/*
 * Base for iterators that walk a slice of an Object array, with subclasses supplying next(). Kind
 * 1 starts on EmptyNode's shared buffer and other kinds on Buffers.EMPTY_ARRAY. With size 0,
 * hasNext stays false until resetRange or setBuffer points it at data.
 */
package iterators

import buffers.Buffers
import nodes.EmptyNode

abstract class ArrayIteratorBase(val kind: Int) : Iterator<Any?> {
    var array: Array<Any?>
    var index: Int = 0
    var size: Int = 0

    init {
        when (kind) {
            1 -> {
                array = EmptyNode.instance.buffer
            }
            else -> {
                array = Buffers.EMPTY_ARRAY
            }
        }
    }

    fun resetRange(size: Int, index: Int, array: Array<Any?>) {
        this.array = array
        this.size = size
        this.index = index
    }

    fun setBuffer(size: Int, buffer: Array<Any?>) {
        this.array = buffer
        this.size = size
        this.index = 0
    }

    final override fun hasNext(): Boolean =
        when (kind) {
            0 -> this.index < this.size
            else -> this.index < this.size
        }
}
