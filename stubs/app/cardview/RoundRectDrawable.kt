// Stands in for androidx.cardview.widget.RoundRectDrawable (package-private in cardview): a rounded
// rectangle of one colour, inset by the shadow padding when asked; the members CardView's elevation code uses.
package app.cardview

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

class RoundRectDrawable(color: Int, @JvmField var radius: Float) : Drawable() {
    @JvmField var padding: Float = 0f
    @JvmField var insetForPadding: Boolean = false
    @JvmField var insetForRadius: Boolean = true

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply { this.color = color }
    private val boundsF = RectF()

    fun updateBounds(newBounds: Rect?) {
        val b = newBounds ?: bounds
        boundsF.set(b.left.toFloat(), b.top.toFloat(), b.right.toFloat(), b.bottom.toFloat())
        if (insetForPadding) {
            val h = ShadowPaddingCalc.horizontalPadding(padding, radius, insetForRadius)
            val v = ShadowPaddingCalc.verticalPadding(padding, radius, insetForRadius)
            boundsF.inset(h, v)
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        updateBounds(bounds)
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(boundsF, radius, radius, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.OPAQUE
}
