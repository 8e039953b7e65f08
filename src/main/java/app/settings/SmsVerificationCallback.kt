/*
 * Callback for the SMS verification dialog, where actionType picks the outcome. On success it
 * clears the sending flag, logs phone_verified and shows the opted-in snackbar. On error it sets
 * the flag and turns the card's switch back off.
 */
package app.settings

import app.binding.ContentCardBinding
import app.ui.showStatusSnackbarWithDefaults as showResSnackbar
import com.branelor.chippewahillsmi.R
import com.branelor.media.settings.ui.AnnouncementsNotificationsFragment
import com.google.android.material.switchmaterial.SwitchMaterial

class SmsVerificationCallback(
    val fragment: AnnouncementsNotificationsFragment,
    val binding: ContentCardBinding,
    val actionType: Int,
) : () -> Unit {

    override fun invoke() {
        // 0 runs when the number got verified, anything else on a verification error
        when (actionType) {
            0 -> {
                fragment.announcementsViewModel.isSendingCodeFlow.postValue(false)
                fragment.announcementsViewModel.logEvent("phone_verified")
                binding.root.showResSnackbar(binding.root.resources.getString(R.string.opted_in_success_message))
            }

            else -> {
                // Unchecking the switch keeps it from showing SMS as on when the number was not
                // verified.
                fragment.announcementsViewModel.isSendingCodeFlow.postValue(true)
                (binding.quaternaryButton as SwitchMaterial).isChecked = false
            }
        }
    }
}
