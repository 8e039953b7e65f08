package com.branelor.core.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.google.android.material.progressindicator.CircularProgressIndicator

/** A centred spinner with a line of text under it, shown over a screen while it loads. */
class WaitProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val indicator = CircularProgressIndicator(context).apply { isIndeterminate = true }
    private val label = TextView(context).apply { gravity = Gravity.CENTER }

    /** String resource of the text under the spinner; 0 for none. */
    @StringRes
    var text: Int = 0
        set(value) {
            field = value
            if (value == 0) {
                label.text = ""
                label.visibility = GONE
            } else {
                label.setText(value)
                label.visibility = VISIBLE
            }
        }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        isClickable = true
        addView(indicator, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(label, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        label.visibility = GONE
    }
}
