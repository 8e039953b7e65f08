package app.ui.helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.branelor.core.ui.customviews.BranelorSwitch

// The animator listeners of BranelorSwitch's toggle animation (merged by the release build):
// 1 and 3 take clicks off while it runs, 0 and 2 take them back at its end and report the new state.
class SwitchAnimatorListener(private val switch: BranelorSwitch, private val kind: Int) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        if (kind == 1 || kind == 3) switch.isClickable = false
    }

    override fun onAnimationEnd(animation: Animator) {
        if (kind == 0 || kind == 2) {
            switch.isClickable = true
            switch.switchChangedListener(switch.roomsEnabled)
        }
    }
}
