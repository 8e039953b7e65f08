/*
 * Node backed by a brush and an alpha: opacity reports alpha, the brush is returned as is, and the
 * color value is always ColorValue.defaultColor.
 */
package style

import graphics.BrushColor
import androidx.compose.ui.graphics.Brush as ColorUtils
import graphics.ColorValue
import text.StringBuilderUtils

class BrushStyle(
    val brush: BrushColor,
    val alpha: Float,
) : Node {
    override val opacity: Float
        get() = alpha

    override fun getColorValue(): Long = ColorValue.defaultColor

    override fun getBrushValue(): ColorUtils = brush

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false

        if (brush != other.brush) return false
        // Float.compareTo treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches
        // alpha.hashCode.
        if (alpha.compareTo(other.alpha) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = brush.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }

    override fun toString(): String =
        StringBuilderUtils.appendWithSuffix(
            StringBuilder("BrushStyle(value=").append(brush).append(", alpha="),
            alpha,
            ')'
        )
}
