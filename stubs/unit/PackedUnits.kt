// Stands in for Compose's packed IntOffset/IntSize helpers under the names the merged lambda class
// app.callbacks.MultiCaseLambda uses (two 32-bit ints in one Long).
package unit

object OffsetValue {
    @JvmStatic
    fun plus(a: Long, b: Long): Long {
        val x = (a shr 32).toInt() + (b shr 32).toInt()
        val y = a.toInt() + b.toInt()
        return (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
    }
}

class PackedSize(@JvmField val packedValue: Long) {
    companion object {
        @JvmStatic
        fun isSame(a: Long, b: Long): Boolean = a == b
    }
}
