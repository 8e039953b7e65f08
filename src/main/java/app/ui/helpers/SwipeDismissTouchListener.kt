/*
 * Lets a NotificationCardView's parent be dragged sideways while it fades. On release it either
 * slides off or springs back. Distance is measured from the raw X of the down event. Speed comes
 * from a VelocityTracker that is created when needed and recycled on release. If swipeEnabled is
 * false, events pass through; otherwise every event is consumed.
 */
package app.ui.helpers

import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import androidx.core.view.ViewCompat
import com.branelor.core.ui.customviews.NotificationCardView
import kotlin.math.absoluteValue

class SwipeDismissTouchListener(val view: NotificationCardView): View.OnTouchListener {
    private var velocityTracker: VelocityTracker? = null
    private var downX = 0f
    private var lastX = 0f

    /**
     * The view parameter is the touched view, while this.view is the card. During a drag the
     * touched view's parent moves; on release the card's parent is animated.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (!this.view.swipeEnabled) {
            return false
        }
        val actionIndex = event.actionIndex
        val pointerId = event.getPointerId(actionIndex)

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain()
                }
                velocityTracker!!.addMovement(event)
            }

            MotionEvent.ACTION_MOVE -> {
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain()
                }

                velocityTracker!!.addMovement(event)
                val deltaX = event.rawX - downX
                val parent = view.parent as View
                parent.translationX = deltaX

                // Alpha example: with swipeStartFraction 0.2 and swipeEndFraction 0.6, a 40% swipe
                // gives 1 - (0.4 - 0.2) / 0.4 = 0.5. Below 0.2 the view stays opaque, and above
                // 0.6 it is invisible.
                val fractionSwiped = Math.abs(deltaX / parent.measuredWidth)
                if (fractionSwiped < this.view.swipeStartFraction) {
                    parent.alpha = 1f
                } else if (fractionSwiped > this.view.swipeEndFraction) {
                    parent.alpha = 0f
                } else {
                    val swipePosition = fractionSwiped - this.view.swipeStartFraction
                    parent.alpha = 1f - swipePosition / (this.view.swipeEndFraction - this.view.swipeStartFraction)
                }
            }

            MotionEvent.ACTION_UP -> {
                lastX = event.rawX
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain()
                }
                // A unit of 1000 gives pixels per second. The tracker is recycled right after, so
                // the next gesture starts with a fresh one.
                velocityTracker!!.computeCurrentVelocity(1000)
                val xVelocity = Math.abs(velocityTracker!!.getXVelocity(pointerId))

                velocityTracker?.recycle()
                velocityTracker = null

                val parent = view.parent as View
                // The card is removed if the drag covers more than half the parent's width or the
                // speed exceeds the card's swipeDistance. For a 1000 px parent, a 600 px drag
                // qualifies at any speed.
                val distanceRatio = Math.abs(lastX - downX) / parent.width
                val isLongEnough = distanceRatio > 0.5
                val isSlowEnough = Math.abs(xVelocity) > this.view.swipeDistance
                val toRemove = isLongEnough || isSlowEnough
                if (toRemove) {
                    val moveRight = lastX - downX > 0
                    val parent = this.view.parent as View
                    // The exit direction follows the sign of the drag, moving a full parent width
                    // while alpha fades over the same 250 ms.
                    ViewCompat.animate(parent)
                        .translationX((if (moveRight) 1 else -1) * parent.width.toFloat())
                        .setInterpolator(f2.a_2(1))
                        .setDuration(250L)
                        .setListener(null)
                        .start()
                    ViewCompat.animate(parent)
                        .alpha(0f)
                        .setDuration(250L)
                        .start()
                } else {
                    val parent = this.view.parent as View
                    if ((lastX - downX).absoluteValue >= 0) {
                        ViewCompat.animate(parent)
                            .translationX(0f)
                            .setInterpolator(f2.a_2(1))
                            .setDuration(250L)
                            .setListener(null)
                            .start()
                        ViewCompat.animate(parent)
                            .alpha(1f)
                            .setDuration(250L)
                            .start()
                    } else {
                        parent.translationX = 0f
                        parent.alpha = 1f
                    }
                }

                // A release with no removal and less movement than the touch slop counts as a tap.
                // It is needed because every event is consumed, so the view would never receive a
                // normal click.
                if (!toRemove && (lastX - downX).absoluteValue < ViewConfiguration.get(view.context).scaledTouchSlop) {
                    view.performClick()
                }
            }
        }

        return true
    }
}
