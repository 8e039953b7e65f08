// Stands in for Compose's packInts (two Ints in one Long, as IntOffset packs x and y) under the minified name
// app.flow2.TimestampLambda calls.
package Qg

object d_2 {
    @JvmStatic
    fun b(first: Int, second: Int): Long = (first.toLong() shl 32) or (second.toLong() and 0xFFFFFFFFL)
}
