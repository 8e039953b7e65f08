/*
 * Draws its text over a filled circle of fixed 26 px radius, as a span that replaces the text's
 * normal drawing.
 */
package app.athletics2

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

class CircledTextSpan : ReplacementSpan() {
    var circleColor: Int = 0
    var textColor: Int = 0

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // The shared paint is set to circleColor, then to textColor, so the text lands on top of
        // the circle. Both colors default to 0, which is fully transparent.
        paint.setColor(this.circleColor)
        // The center x is half the rounded text width. The center y is 1.15 times the midpoint of
        // top - 1 and bottom: for top 0 and bottom 40, that is 19.5 × 1.15 = 22.425.
        canvas.drawCircle(
            Math.round(paint.measureText(text, start, end))
                    / 2.0f,
            (1.15f *
                    ((top - 1 + bottom) /
                            2.0f)),
            26.0f,
            paint
        )
        paint.setColor(this.textColor)
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fontMetricsInt: Paint.FontMetricsInt?
    ): Int {
        // The width taken is only the rounded text width, with nothing added for the circle, and
        // fontMetricsInt is not touched.
        return Math.round(
            paint.measureText(
                text,
                start,
                end
            )
        )
    }
}
