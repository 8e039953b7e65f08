/*
 * Builds iterators from different sources chosen by an integer kind: an Iterable, a ViewGroup, a
 * reader, a sequence builder block, a ready iterator or a string. The secondary constructors fix
 * kind 3 for builder blocks and kind 2 for readers.
 */
package app.lambdas

import android.view.ViewGroup
import app.io.LineIterator
import app.text.StringIterator
import app.view.ViewGroupIterator
import java.io.BufferedReader

/** Sequence whose iterator is chosen by [kind] and built from [source]. */
class SwitchIterable(
    val kind: Int,
    val source: Any?
) : Sequence<Any?> {

    constructor(block: suspend SequenceScope<Any?>.() -> Unit) : this(
        kind = 3,
        source = block
    )

    constructor(
        reader: BufferedReader
    ) : this(
        kind = 2,
        source = reader
    )

    /**
     * Every kind except 4 builds a new iterator per call; kind 4 returns the same stored iterator,
     * so it can be traversed only once.
     */
    override fun iterator(): Iterator<Any?> = when (kind) {
        0 -> {
            val iterable = source as Iterable<*>
            iterable.iterator()
        }
        1 -> {
            val parent = source as ViewGroup
            ViewGroupIterator(parent)
        }
        2 -> LineIterator(this)
        3 -> {
            val block = source as suspend SequenceScope<Any?>.() -> Unit
            kotlin.sequences.iterator(block)
        }
        4 -> source as Iterator<Any?>
        else -> {
            val text = source as String
            StringIterator(text)
        }
    }
}
