package app.callbacks

import app.binding.ContentCardBinding
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * No-argument callbacks held in one class; [id] selects the body. 15: the SMS verification dialog was
 * dismissed without verifying, so the announcements' SMS switch ([ContentCardBinding.quaternaryButton])
 * goes back off, as after a failed verification.
 */
class SmsVerificationCallbackCancel(
    private val id: Int,
    private val target: Any?,
) : () -> Unit {

    override fun invoke() {
        when (id) {
            15 -> ((target as ContentCardBinding).quaternaryButton as SwitchMaterial).isChecked = false
            else -> throw IllegalArgumentException("Unknown callback $id")
        }
    }
}
