/*
 * Start, end and cancel callbacks for several animators, chosen by mode. Mode 0 drives a
 * FormsFragment's quaternary button, 1 settles a ProgressController, 2 applies ClipController
 * progress, 3 shows or hides a plain View, and 4 shows a ScrollingTabContainerView. The mutable
 * reverse flag links the callbacks: in modes 1 and 4, a cancel sets it so the following end skips
 * or changes its normal work.
 */
package app.callbacks

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import adapters.ProgressController
import androidx.appcompat.widget.ScrollingTabContainerView
import app.anim.ClipController
import com.branelor.media.forms.ui.FormsFragment

class MultiModeAnimatorListener @JvmOverloads constructor(val mode: Int, val target: Any, var reverse: Boolean = false) :
    AnimatorListenerAdapter() {

    /**
     * Fixes mode 3: with reverse true the view is made visible at start and left so; with false it
     * becomes invisible at end.
     */
    constructor(target: View, reverse: Boolean) : this(3, target, reverse)

    override fun onAnimationStart(animation: Animator) {
        when (mode) {
            0 -> {
                super.onAnimationStart(animation)
                (target as FormsFragment).binding?.quaternaryButton?.setVisibility(View.VISIBLE)
            }
            2 -> {
                // Start uses progress 1f going forward and 0f in reverse; the end branch applies
                // the opposite value.
                ClipController.applyProgress(target as ClipController, if (reverse) 0f else 1f)
            }
            3 -> {
                if (reverse)
                    (target as View).visibility = View.VISIBLE
            }
            4 -> {
                (target as ScrollingTabContainerView).visibility = View.VISIBLE
                // Clearing reverse at start keeps a cancel from an earlier run from affecting this
                // run's end.
                reverse = false
            }
            else -> super.onAnimationStart(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            0 -> {
                super.onAnimationEnd(animation)
                (target as FormsFragment).binding?.quaternaryButton
                    ?.setVisibility(if (reverse) View.VISIBLE else View.INVISIBLE)
            }
            1 -> {
                // After a cancel, the end only clears the flag. A normal end checks the final
                // value: 0f sets state 0 and notifies, anything else sets state 2 and redraws.
                if (reverse)
                    reverse = false
                else {
                    val f = target as ProgressController
                    if (f.animator.animatedValue as Float == 0f) {
                        f.state = 0
                        f.notifyStateChanged(0)
                    } else {
                        f.state = 2
                        f.view.invalidate()
                    }
                }
            }
            2 -> {
                val f = target as ClipController
                ClipController.applyProgress(f, if (reverse) 1f else 0f)
                val a = f.layout
                // Clears the layout's B and C before redrawing, so nothing from this clip run
                // remains.
                a.B = null
                a.C = 0f
                a.invalidate()
            }
            3 -> {
                if (!reverse)
                    (target as View).visibility = View.INVISIBLE
            }
            else -> {
                if (!reverse)
                    (target as ScrollingTabContainerView).visibility = View.VISIBLE
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (mode) {
            1 -> reverse = true
            4 -> reverse = true
            else -> super.onAnimationCancel(animation)
        }
    }
}
