// Stands in for the minified Compose name layout.BoxMeasurePolicy: the measure policy of a Box with its
// default alignment (top start, minimum constraints not propagated); hands on to Compose foundation's.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package layout

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object BoxMeasurePolicy {
    @JvmField
    val INSTANCE: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
}
