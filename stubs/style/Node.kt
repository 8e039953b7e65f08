// Stand-in for Compose UI text's internal TextForegroundStyle under the name style.BrushStyle and style.BrushLambda
// give it: a text's foreground, its opacity, its colour (raw bits; Unspecified for a brush) and its brush. Kotlin
// code outside Compose can't implement the real (internal) interface.
package style

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

interface Node {
    val opacity: Float
    fun getColorValue(): Long
    fun getBrushValue(): Brush?
}

/** The colour of a foreground drawn with a brush: Color.Unspecified, as its raw bits. */
val Color.Companion.defaultColor: Long
    get() = Color.Unspecified.value.toLong()
