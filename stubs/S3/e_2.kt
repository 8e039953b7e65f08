// Stands in for androidx.transition's ChangeBounds (S3.e_2) and TransitionManager (S3.p_2) under their minified
// names: D is the duration, E the interpolator; p_2.a(root, transition) is beginDelayedTransition.
package S3

import android.animation.TimeInterpolator
import android.view.ViewGroup
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager

class e_2 : ChangeBounds() {
    var D: Long
        get() = duration
        set(value) {
            duration = value
        }

    var E: TimeInterpolator?
        get() = interpolator
        set(value) {
            interpolator = value
        }
}

object p_2 {
    @JvmStatic
    fun a(root: ViewGroup, transition: Transition?) = TransitionManager.beginDelayedTransition(root, transition)
}
