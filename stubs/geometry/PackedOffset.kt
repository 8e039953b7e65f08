// Stands in for Compose's geometry Offset (two floats packed in one Long) under the name the merged lambda
// class app.callbacks.MultiCaseLambda uses; toOffset hands on to androidx.compose.ui.geometry.Offset.
package geometry

import androidx.compose.ui.geometry.Offset

class PackedOffset(@JvmField val packedValue: Long) {
    fun toOffset(): Offset = Offset(xOf(packedValue), Float.fromBits(packedValue.toInt()))

    companion object {
        @JvmStatic
        fun xOf(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
    }
}

