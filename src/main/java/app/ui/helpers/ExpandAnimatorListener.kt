/*
 * Finishes an ExpandableTextView height animation by resetting the view's line or height limits
 * and returning its height to wrap content.
 */
package app.ui.helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup
import com.branelor.core.ui.customviews.ExpandableTextView

class ExpandAnimatorListener(private val view: ExpandableTextView, private val kind: Int): AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        when(kind){
            // Kind 0 ends in the collapsed state: the collapsed line limit and the ellipsized text
            // are restored.
            0 -> {
                view.maxLines = view.collapsedMaxLines
                view.showEllipsizedText()
                val params = view.layoutParams
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Assigning the params back, rather than only editing height, makes the view
                // request a new layout.
                view.layoutParams = params
            }

            else -> {
                // Any other kind removes both height bounds so the text can lay out at its natural
                // height.
                view.maxHeight = Integer.MAX_VALUE
                view.minHeight = 0
                val params = view.layoutParams
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                view.layoutParams = params
            }
        }
    }
}
