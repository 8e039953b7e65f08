/*
 * The user can drag this card left to slide it 150 pixels and drag right to slide it back.
 * onInterceptTouchEvent lets taps reach the children and clicks the card itself, but takes over
 * the gesture once the finger has moved 75 pixels horizontally. onTouchEvent then runs the slide
 * animation. Both methods share touchStartX, which is set on ACTION_DOWN.
 */
package com.branelor.core.ui.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.branelor.chippewahillsmi.R
import com.google.android.material.card.MaterialCardView
import kotlin.math.abs

class SwipeableCardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
) : MaterialCardView(context, attrs, R.attr.materialCardViewStyle) {

    private var touchStartX = 0f

    private val swipeEnabled = true

    private var swipingLeft = false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Any action other than down, move and up, such as cancel or a second pointer, is
        // intercepted.
        return if (swipeEnabled) when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = event.x
                false
            }

            MotionEvent.ACTION_MOVE -> {
                Math.abs(touchStartX - event.x) >= SWIPE_DISTANCE_THRESHOLD
            }

            MotionEvent.ACTION_UP -> {
                // For example, down at x=200 and up at x=150 is a 50-pixel move, below 75, so the
                // card is clicked and the children still receive the up. Up at x=100 is a
                // 100-pixel move and is intercepted instead.
                if (Math.abs(event.x - touchStartX) < SWIPE_DISTANCE_THRESHOLD) {
                    performClick()
                    false
                } else {
                    true
                }
            }

            else -> true
        } else false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (swipeEnabled && event != null) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartX = event.x
                }

                MotionEvent.ACTION_MOVE -> {
                    val touchEndX = event.x
                    // The card slides only when the direction changes its state: leftward with the
                    // card at rest, or rightward with the card shifted. translationX is also read
                    // mid-animation, so any nonzero offset counts as shifted.
                    swipingLeft = touchStartX > touchEndX

                    if (swipingLeft && translationX == 0f || !swipingLeft && translationX != 0f) {
                        // The start point moves 150 pixels against the swipe. For example, start
                        // at 300 and move to 290: that is leftward, the start becomes 450, and the
                        // card slides to -150. A later move counts as rightward only beyond x=450.
                        touchStartX = if (swipingLeft) touchStartX + abs(-SWIPE_AMOUNT)
                        else touchStartX - abs(-SWIPE_AMOUNT)

                        animate()
                            .translationX(if (swipingLeft) SWIPE_AMOUNT else 0f)
                            .setDuration(SWIPE_ANIMATION_DURATION)
                            .start()
                    }
                }
            }
        }
        // The card always consumes the event, so it keeps receiving the rest of the gesture after
        // intercepting it.
        return true
    }

    private companion object {
        private const val SWIPE_DISTANCE_THRESHOLD = 75
        private const val SWIPE_AMOUNT = -150f
        private const val SWIPE_ANIMATION_DURATION = 300L
    }
}
