// Stands in for androidx.cardview.widget.RoundRectDrawableWithShadow's padding helpers
// (calculateHorizontalPadding / calculateVerticalPadding, package-private in cardview), same formulas.
package app.cardview

import kotlin.math.cos

object ShadowPaddingCalc {
    private const val SHADOW_MULTIPLIER = 1.5f
    private val COS_45 = cos(Math.toRadians(45.0))

    @JvmStatic
    fun horizontalPadding(maxShadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float =
        if (addPaddingForCorners) (maxShadowSize + (1 - COS_45) * cornerRadius).toFloat() else maxShadowSize

    @JvmStatic
    fun verticalPadding(maxShadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float =
        if (addPaddingForCorners) (maxShadowSize * SHADOW_MULTIPLIER + (1 - COS_45) * cornerRadius).toFloat()
        else maxShadowSize * SHADOW_MULTIPLIER
}
