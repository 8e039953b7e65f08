/*
 * Per-frame animator callback chosen by mode, with target and value cast differently in each
 * branch. Mode 0 styles a FormsFragment's primary button from a FormsStatus and the animated
 * color. Mode 1 invalidates a view holder's container parent. Any other mode pushes a Float
 * progress into a ProgressDrawable and the layout's W. A target or value of the wrong type for the
 * mode fails its cast.
 */
package app.callbacks

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.chat.flow.ProgressDrawable
import app.chat.model2.FormsStatus
import app.chat.model2.SuccessWithStringRes
import app.holder.FormsViewHolder
import app.util.BooleanHashing
import app.view.Clock
import com.branelor.chippewahillsmi.R
import com.branelor.media.forms.ui.FormsFragment
import com.google.android.material.appbar.AppBarLayout

class FormsStatusUpdateListener(val mode: Int, val target: Any, val value: Any) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (mode) {
            0 -> {
                // Success gets the check icon and success string; every other status gets the
                // exclamation icon and error string. Both are set again on each frame, while only
                // the tint changes.
                val f_target = target as FormsFragment
                val f_value = value as FormsStatus
                f_target.binding?.primaryButton?.setIcon(
                    ResourcesCompat.getDrawable(
                        f_target.getResources(),
                        if (f_value is SuccessWithStringRes) R.drawable.ic_check_off else R.drawable.ic_exclamation, null
                    )
                )
                f_target.binding?.primaryButton?.setText(
                    f_target.getResources().getString(
                        if (f_value is SuccessWithStringRes) R.string.form_success else R.string.form_error
                    )
                )
                f_target.binding?.primaryButton
                    ?.setBackgroundTintList(ColorStateList.valueOf(valueAnimator.animatedValue as Int))
            }
            1 -> {
                (((target as Clock).host as FormsViewHolder).containerView.parent as View).invalidate()
            }
            else -> {
                val layout = target as AppBarLayout
                val progress = valueAnimator.animatedValue as Float
                (value as ProgressDrawable).setProgress(progress)
                val i = layout.W
                if (i is ProgressDrawable) {
                    i.setProgress(progress)
                }
                // Any element in layout.S makes it throw what BooleanHashing.unexpectedElement
                // returns, so a frame ends normally only while S is empty.
                val iterator = layout.S.iterator()
                if (iterator.hasNext()) {
                    throw BooleanHashing.unexpectedElement(iterator)
                }
            }
        }
    }
}
