/*
 * Handles the SMS verification flow's clicks by mode code. Mode 0 works out the number, requests a
 * code and swaps the number card for the verify card. Mode 1 requests the code again for the
 * number kept in fragment.phoneNumber, so mode 0 must have set it first. Any other code brings the
 * number card back and clears the current section. Modes 0 and 1 call setLoadingVisibility(false)
 * and, after a delay in the view's lifecycle scope, setLoadingVisibility(true), so the delayed
 * call is dropped if the view is destroyed first.
 */
package app.settings

import android.telephony.PhoneNumberUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.hideKeyboard
import app.util.BooleanUtils
import com.branelor.chippewahillsmi.R
import com.branelor.media.settings.ui.SMSNotificationFragment
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SmsNotificationClickListener2(
    val binding: SmsNotificationBinding,
    val fragment: SMSNotificationFragment,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                binding.submitButton.setText(R.string.sending_code)
                binding.root.hideKeyboard()
                val countryCodeValue = (binding.countrySpinner.selectedItem as CountryInfo).countryCode
                var currentSectionState: String? = fragment.viewModel.currentSectionState.value
                val phoneNumberInput = binding.phoneNumberInput
                // The stored value is only used while the input field is empty
                if (!BooleanUtils.isTrue(phoneNumberInput.text?.let { it.length == 0 })) {
                    currentSectionState = null
                }
                // For example, country code "+1" and typed "2345" give "+12345".
                var iCountryCode = countryCodeValue + phoneNumberInput.text
                // An empty field uses the stored value when there is one; with neither, the number
                // is the country code alone.
                fragment.phoneNumber = currentSectionState ?: iCountryCode
                // The verify text is rewritten only when a number was typed, so a stored number
                // leaves the earlier text in place.
                if (BooleanUtils.isTrue(
                        (phoneNumberInput.text?.let { it.length > 0 })
                    )
                ) {
                    val string = fragment.getString(R.string.sms_phone_number)
                    val formattedNumber = PhoneNumberUtils.formatNumber(
                        fragment.phoneNumber,
                        Locale.getDefault().country
                    )
                    binding.verifyInfo.text = String.format(string, formattedNumber)
                }
                fragment.verificationViewModel
                    .requestVerification(null, fragment.phoneNumber, fragment.viewModel)
                binding.cvSmsNotification.visibility = View.GONE
                binding.cvVerifyNumber.visibility = View.VISIBLE
                // The section view is logged only when the user can manage notifications.
                if (fragment.viewModel.canManageNotifications) {
                    fragment.viewModel.logSectionViewed("phone_otp_section_viewed")
                }
                fragment.setLoadingVisibility(false)
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                viewLifecycleOwner.lifecycleScope.launch {
                    // Sending waits 15 seconds before the second call; resending below waits 60
                    // seconds.
                    delay(15000L)
                    fragment.setLoadingVisibility(true)
                }
                return
            }
            1 -> {
                binding.submitButton.setText(R.string.resending_code)
                fragment.setLoadingVisibility(false)
                fragment.verificationViewModel.requestVerification(null, fragment.phoneNumber, fragment.viewModel)
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(60000L)
                    fragment.setLoadingVisibility(true)
                }
                return
            }
            else -> {
                binding.cvSmsNotification.visibility = View.VISIBLE
                binding.cvVerifyNumber.visibility = View.GONE
                // An empty section string marks that no section is open.
                fragment.viewModel.setCurrentSection("")
                return
            }
        }
    }
}
