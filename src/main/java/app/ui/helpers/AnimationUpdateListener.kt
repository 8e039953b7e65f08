package app.ui.helpers

import android.animation.ValueAnimator
import com.branelor.core.ui.customviews.ExpandableTextView

// ExpandableTextView's expand (1) and collapse (0) animations: each step sets the view's height.
class AnimationUpdateListener(private val view: ExpandableTextView, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val params = view.layoutParams
        params.height = animation.animatedValue as Int
        view.layoutParams = params
    }
}
