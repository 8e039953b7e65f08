// Stands in for Compose's IntSize.toSize() on packed values under the name the merged lambda class
// app.callbacks.MultiCaseLambda uses: two ints in, two floats (packed the same way) out.
package sizes

object SizeConversions {
    @JvmStatic
    fun toSize(intSize: Long): Long {
        val w = (intSize shr 32).toInt().toFloat()
        val h = intSize.toInt().toFloat()
        return (w.toRawBits().toLong() shl 32) or (h.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
