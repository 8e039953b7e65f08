package app.media.home

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Drawing uses the same shift as measuring, so the drawn text matches the measured layout.
 */
internal class BaselineShiftSpan : MetricAffectingSpan() {
    override fun updateDrawState(textPaint: TextPaint) {
        updateMeasureState(textPaint)
    }

    // Moves the baseline by a quarter of (ascent + descent), which lifts the text
    override fun updateMeasureState(textPaint: TextPaint) {
        // The shift adds to any existing baselineShift. Example: ascent -40 and descent 10 give
        // -30 / 4 = -7.5, which toInt truncates to -7.
        textPaint.baselineShift = textPaint.baselineShift + ((textPaint.ascent() + textPaint.descent()) / 4).toInt()
    }
}
