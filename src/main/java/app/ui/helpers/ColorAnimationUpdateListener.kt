package app.ui.helpers

import android.animation.ValueAnimator
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.branelor.core.ui.customviews.BranelorSwitch

// The update listeners of BranelorSwitch's animations (the release build merged them into one class):
// 0 and 3 move the sliding background (its horizontal bias), 1 and 2 recolor the school-app and rooms labels.
class ColorAnimationUpdateListener(private val switch: BranelorSwitch, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue
        when (kind) {
            1 -> (switch.binding.tvSchoolApp as AppCompatTextView).setTextColor(value as Int)
            2 -> (switch.binding.tvRooms as AppCompatTextView).setTextColor(value as Int)
            else -> {
                val background = switch.binding.vBg
                val params = background.layoutParams as ConstraintLayout.LayoutParams
                params.horizontalBias = value as Float
                background.layoutParams = params
            }
        }
    }
}
