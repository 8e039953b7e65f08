/*
 * Handles one forms status and then detaches itself from the LiveData. A loading status starts the
 * animated icon. Any other status runs a 300 ms color fade through FormsStatusUpdateListener in
 * mode 0, schedules DelayedStatusAction on the main looper, and stops the icon and drops its
 * callback.
 */
package app.callbacks

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.chat.model2.FormsStatus
import app.chat.model2.LoadingResult
import app.chat.model2.SuccessWithStringRes
import com.branelor.chippewahillsmi.R
import com.branelor.media.forms.ui.FormsFragment

class AnimatedIconStatusObserver(
    val observable: LiveData<FormsStatus>,
    val drawable: AnimatedVectorDrawable,
    val fragment: FormsFragment,
    val callbackHolder: AnimationCallbackHolder
) : Observer<FormsStatus> {

    override fun onChanged(status: FormsStatus) {
        // Because removal happens first, only the first emission is handled; reacting to later
        // statuses needs a freshly registered observer.
        observable.removeObserver(this)
        if (status is LoadingResult) {
            drawable.start()
        } else {
            // Fade the button tint from the primary color to the result color
            val animator = ValueAnimator()
            animator.setIntValues(
                fragment.resources.getColor(R.color.colorPrimary, null),
                fragment.resources.getColor(
                    if (status is SuccessWithStringRes) R.color.colorSuccess else R.color.colorError, null
                )
            )
            animator.setEvaluator(ArgbEvaluator())
            animator.addUpdateListener(FormsStatusUpdateListener(0, fragment, status))
            animator.duration = 300L
            animator.start()
            // The one-second delay lets the 300 ms tint fade finish before the delayed action
            // runs.
            Handler(Looper.getMainLooper()).postDelayed(DelayedStatusAction(0, status, fragment), 1000L)
            drawable.stop()
            drawable.unregisterAnimationCallback(callbackHolder.callback)
        }
    }
}
