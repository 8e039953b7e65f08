package com.branelor.core.ui.customviews

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import com.branelor.chippewahillsmi.R

/** Placeholder rows that pulse in place of a list while its first page loads. */
class WaitListProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        val density = resources.displayMetrics.density
        val margin = (16 * density).toInt()
        repeat(ROWS) {
            val row = View(context).apply {
                background = GradientDrawable().apply {
                    cornerRadius = 8 * density
                    setColor(Color.parseColor("#E6E6E6"))
                }
            }
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, (72 * density).toInt()).apply {
                setMargins(margin, margin / 2, margin, margin / 2)
            })
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (changedView !== this) return
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (visibility == VISIBLE) {
                child.startAnimation(AnimationUtils.loadAnimation(context, R.anim.placeholder))
            } else {
                child.clearAnimation()
            }
        }
    }

    private companion object {
        const val ROWS = 6
    }
}
