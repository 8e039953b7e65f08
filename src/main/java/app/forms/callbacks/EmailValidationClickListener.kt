package app.forms.callbacks

import android.view.View
import com.branelor.media.sytalix.details.ESignatureEmailValidationFragment

class EmailValidationClickListener(
    private val fragment: ESignatureEmailValidationFragment,
    private val clickType: Int,
) : View.OnClickListener {
    /**
     * clickType 0 sends the entered code with the form's unique id from the navigation arguments.
     * The casts throw ClassCastException if viewModel or navArgs are other types. Any other
     * clickType returns no code and false.
     */
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> ((fragment.viewModel) as EmailValidationViewModel).let { vm ->
                val otp = fragment.enteredOtp
                val formId = ((fragment.navArgs) as ESignatureEmailValidationFragmentArgs).formUniqueId
                vm.sendEmailVerification(otp, formId)
            }

            else -> fragment.returnOtpResult("", false)
        }
    }
}
