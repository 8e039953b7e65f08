/*
 * Handles submit status updates for a FormsFragment as a function object. Mode 0 hides the submit
 * button and shows the overlay whatever status arrives; any other mode acts only on a
 * LoadingResult, switching the status message to a sending state with an animated loading icon.
 */
package app.callbacks

import android.graphics.drawable.AnimatedVectorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.chat.model2.LoadingResult
import com.branelor.chippewahillsmi.R
import com.branelor.media.forms.ui.FormsFragment

class SubmitButtonCallback(val fragment: FormsFragment,
                           val mode: Int
) : (Any?) -> Unit {

    override fun invoke(status: Any?) {
        when (mode) {
            0 -> {
                fragment.submitButton?.visibility = View.INVISIBLE
                fragment.animateOverlay(true)
            }
            else -> if (status is LoadingResult) {
                animateToLoading()
            }
        }
    }

    private fun animateToLoading() {
        fragment.binding?.bFormsStatusMessage?.text = fragment.resources.getString(R.string.sending)
        fragment.binding?.bFormsStatusMessage?.backgroundTintList =
            ContextCompat.getColorStateList(fragment.requireContext(), R.color.colorPrimary)
        fragment.binding?.bFormsStatusMessage?.icon = ResourcesCompat.getDrawable(
            fragment.resources, R.drawable.avd_three_dots_loading_ic, null
        )
        (fragment.binding?.bFormsStatusMessage?.icon as? AnimatedVectorDrawable)?.apply {
            // Registered before start so the end of this run is reported to AnimationEndCallback.
            registerAnimationCallback(AnimationEndCallback(fragment, this))
            start()
        }
    }

}
