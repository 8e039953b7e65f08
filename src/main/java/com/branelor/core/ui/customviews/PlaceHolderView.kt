/*
 * Draws a loading placeholder block. It picks a background shape, tints it soft gray, may hide
 * itself at random, and starts the placeholder animation as soon as it is constructed.
 */
package com.branelor.core.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import app.ui.AttrIds
import com.branelor.chippewahillsmi.R
import kotlin.random.Random
import androidx.core.content.ContextCompat

class PlaceHolderView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {
    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PlaceHolderView)
        try {
            // Styleable entries are read by position. Index 0 chooses the circular default
            // background, and index 1 can give an explicit drawable that replaces either default.
            val background = typedArray.getBoolean(0, false)
            setBackgroundResource(
                typedArray.getResourceId(
                    1,
                    if (background) R.drawable.placeholder_loading_circle else R.drawable.placeholder_loading
                )
            )
            backgroundTintList = ContextCompat.getColorStateList(context, R.color.softGray)
            // With index 2 set, each instance is VISIBLE or GONE with even odds, decided once at
            // construction.
            val randomVisibility = typedArray.getBoolean(2, false)
            visibility = if (randomVisibility) {
                if (Random.nextBoolean()) VISIBLE else GONE
            } else {
                VISIBLE
            }
            startAnimation(AnimationUtils.loadAnimation(context, R.anim.placeholder))
        } finally {
            typedArray.recycle()
        }
    }
}
