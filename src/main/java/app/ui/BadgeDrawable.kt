package app.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import app.ui.helpers.BadgeStyle
import kotlin.math.min

/**
 * An avatar drawn from a person's initials: [BadgeStyle.shape] (an oval for avatars) filled with the style's
 * fill color, the initials ([BadgeStyle.text]) centred on it, and a ring of [BadgeStyle.borderThickness] pixels when
 * set. The fill color is the one the avatar loaders store in [BadgeStyle.width] (the theme's colorOnPrimary, as
 * loadColoredAvatarDefaults fills its disc), the text color [BadgeStyle.textColor] (colorPrimary).
 */
class BadgeDrawable(style: BadgeStyle) : ShapeDrawable(style.shape) {

    private val badge = style

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = badge.textColor
        badge.typeface?.let { typeface = it }
        textAlign = Paint.Align.CENTER
        setStyle(Paint.Style.FILL)
    }

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = badge.textColor
        setStyle(Paint.Style.STROKE)
        strokeWidth = badge.borderThickness.toFloat()
    }

    init {
        paint.color = badge.width
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val r = bounds
        if (badge.borderThickness > 0) {
            val inset = badge.borderThickness / 2f
            canvas.drawOval(r.left + inset, r.top + inset, r.right - inset, r.bottom - inset, borderPaint)
        }
        val text = badge.text.orEmpty()
        if (text.isEmpty()) return
        textPaint.textSize = min(r.width(), r.height()) / 2f
        val y = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, r.exactCenterX(), y, textPaint)
    }

    override fun getIntrinsicWidth(): Int = -1

    override fun getIntrinsicHeight(): Int = -1
}
