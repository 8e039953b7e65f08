/*
 * A circular badge label that shows a capped count, with its display mode, starting count and
 * background style read from the view's styled attributes at construction. Setting badgeCount
 * rewrites the text, visibility and spoken description together, and its visibility rule depends
 * on displayMode, so the mode must be set before the first count.
 */
package com.branelor.core.ui.customviews

import android.content.Context
import android.support.v4.media.session.c_2
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import app.ui.AttrIds
import com.branelor.chippewahillsmi.R
import com.google.android.material.textview.MaterialTextView
import app.ui.helpers.BadgeBackgroundStyle
import app.ui.helpers.BadgeDisplayMode
import androidx.core.content.ContextCompat

class BadgeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialTextView(context, attributeSet, defStyleAttr) {

    private var displayMode = BadgeDisplayMode.NUMBER

    var badgeCount: Int = 0
        set(value) {
            // Counts above 99 show "99+", so 150 becomes "99+", 5 becomes "5", and zero or
            // negative counts give empty text.
            text = when {
                value > 99 -> "99+"
                value > 0 -> value.toString()
                else -> ""
            }

            visibility = when (displayMode) {
                // Only NUMBER mode hides an empty badge; every other mode keeps it visible even at
                // zero.
                BadgeDisplayMode.NUMBER -> if (text.isNotEmpty()) View.VISIBLE else View.GONE
                else -> View.VISIBLE
            }

            // The spoken plural uses the uncapped value, so 150 is read as 150 rather than 99+.
            contentDescription = resources.getQuantityString(
                R.plurals.number_of_notifications,
                value,
                value
            )

            field = value
        }
    init {
        context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.BadgeView,
            0,
            0
        ).apply {
            gravity = Gravity.CENTER
            textAlignment = View.TEXT_ALIGNMENT_CENTER

            // Assigned before badgeCount below so the setter's visibility check sees the
            // configured mode.
            displayMode = BadgeDisplayMode.entries[getInt(2, 0)]

            badgeCount = getInteger(1, 0)

            setBadgeBackground(BadgeBackgroundStyle.entries[getInt(0, 0)])

            // White text only in NUMBER mode; any other mode uses the value c_2.P gives for
            // colorError.
            val textColor = context.getColor(android.R.color.white).takeIf { displayMode == BadgeDisplayMode.NUMBER }
                ?: c_2.P(context, R.attr.colorError)
            setTextColor(textColor)
        }
    }

    private fun setBadgeBackground(style: BadgeBackgroundStyle) {
        background = when (style) {
            BadgeBackgroundStyle.FILL -> ContextCompat.getDrawable(context, R.drawable.circle_badge_background)
            BadgeBackgroundStyle.BORDER -> ContextCompat.getDrawable(context, R.drawable.circle_badge_bordered_white)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Padding is in raw pixels and replaces any padding from layout attributes on every
        // attach.
        setPadding(10, 4, 10, 4)
    }
}
