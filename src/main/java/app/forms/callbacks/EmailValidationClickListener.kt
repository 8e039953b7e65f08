/*
 * Handles the e-mail validation screen's clicks. Type 0 passes the entered code and the e-mail
 * field's text to the view model for checking; any other type returns an empty, unsuccessful
 * result.
 */
package app.forms.callbacks

import android.view.View
import com.branelor.media.sytalix.details.ESignatureEmailValidationFragment

class EmailValidationClickListener(
    private val fragment: ESignatureEmailValidationFragment,
    private val clickType: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> ((fragment.viewModel) as EmailValidationViewModel).let { vm ->
                val otp = fragment.enteredOtp
                // With no binding or no field the text is null, and toString turns it into the
                // string "null".
                val email = fragment.binding?.etAnswer?.text.toString()
                vm.validateEmailOtp(otp, email)
            }

            else -> fragment.returnOtpResult("", false)
        }
    }
}
