// Stands in for Compose's Rect(offset, size) factory under the name the merged lambda class
// app.callbacks.MultiCaseLambda uses; hands on to androidx.compose.ui.geometry.Rect.
package rects

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

object RectFactory {
    @JvmStatic
    fun fromOffsetAndSize(offset: Long, size: Long): Rect =
        Rect(
            Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt())),
            Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt())),
        )
}
