package app.ui.helpers

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.graphics.drawable.shapes.RectShape
import android.graphics.drawable.shapes.RoundRectShape

/**
 * A placeholder drawable that draws [BadgeStyle.text] (a person's initials) centred on the style's shape.
 * The style's fields carry the text-drawable builder's values under the names the release build left:
 * textColor is the fill colour, width the colour of the letters, height the font size (-1: half the
 * drawable's smaller side) and backgroundColor the border thickness (see ToolbarHelper.createDefaultStyle
 * and its callers, e.g. the staff list's transparent disc with letters in the primary colour).
 */
class InitialsDrawable(style: BadgeStyle) : ShapeDrawable(style.shape ?: RectShape()) {

    private val badge = style

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = badge.width
        typeface = badge.typeface
        textAlign = Paint.Align.CENTER
        this.style = Paint.Style.FILL
    }

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = badge.textColor
        this.style = Paint.Style.STROKE
        strokeWidth = badge.backgroundColor.toFloat()
    }

    init {
        paint.color = badge.textColor
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val r = bounds
        if (badge.backgroundColor > 0) {
            val inset = badge.backgroundColor / 2f
            val rect = android.graphics.RectF(r).apply { inset(inset, inset) }
            when (badge.shape) {
                is OvalShape -> canvas.drawOval(rect, borderPaint)
                is RoundRectShape -> canvas.drawRoundRect(rect, badge.cornerRadius, badge.cornerRadius, borderPaint)
                else -> canvas.drawRect(rect, borderPaint)
            }
        }
        val width = r.width()
        val height = r.height()
        textPaint.textSize = if (badge.height < 0) minOf(width, height) / 2f else badge.height.toFloat()
        val text = badge.text ?: ""
        canvas.drawText(
            text,
            r.exactCenterX(),
            r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f,
            textPaint,
        )
    }

    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
        super.setAlpha(alpha)
    }

    override fun setColorFilter(cf: android.graphics.ColorFilter?) {
        textPaint.colorFilter = cf
        super.setColorFilter(cf)
    }
}
