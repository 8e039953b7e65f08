/*
 * Toggles an ExpandableTextView on click: variance 0 toggles it at once, and any other value first
 * starts a delayed transition on the view's parent ViewGroup.
 */
package app.submit.assignment

import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import com.branelor.core.ui.customviews.ExpandableTextView

class ExpandableTextClickListener(
    val view: ExpandableTextView,
    val variance: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (variance) {
            0 -> {
                view.toggleExpansion()
            }
            else -> {
                // Animate the surrounding layout while the text expands or collapses.
                if (view.getParent() is ViewGroup) {
                    // This has to run before toggleExpansion so the transition records the
                    // starting layout; if the parent is not a ViewGroup, the toggle happens
                    // without animation.
                    TransitionManager.beginDelayedTransition(view.getParent() as ViewGroup)
                }

                view.toggleExpansion()
            }
        }
    }
}
