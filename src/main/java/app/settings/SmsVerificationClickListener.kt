/*
 * Serves one card of the announcements notifications screen in two roles chosen by actionType.
 * With 0 it reacts to an error flag by showing a snackbar for the current verification error.
 * Otherwise it handles a click by opening the SMS verification dialog, wired to callbacks for this
 * card.
 */
package app.settings

import android.view.View
import app.binding.ContentCardBinding
import app.callbacks.SmsVerificationCallbackCancel
import app.ui.showStatusSnackbarWithDefaults as showTextSnackbar
import app.verification.AuthenticationCodeFailed
import app.verification.PhoneAlreadyInUse
import com.branelor.chippewahillsmi.R
import com.branelor.media.settings.ui.AnnouncementsNotificationsFragment
import com.branelor.media.settings.ui.SMSNotificationFragment

class SmsVerificationClickListener(
    val fragment: AnnouncementsNotificationsFragment,
    val binding: ContentCardBinding,
    val actionType: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (actionType) {
            // Shows the current verification error once the error flag turns true
            0 -> if (value as Boolean) {
                // The error is read from the view model when the flag turns true, not passed in.
                // Any error other than the two known ones gives an empty message.
                val error = fragment.preferencesViewModel.verificationError.value
                val message = when (error) {
                    PhoneAlreadyInUse -> fragment.getString(R.string.error_phone_already_in_use)
                    AuthenticationCodeFailed -> fragment.getString(R.string.error_authentication_code_failed)
                    else -> ""
                }
                // An empty message shows no snackbar.
                if (message.length > 0) {
                    binding.root.showTextSnackbar(message, true)
                }
            }

            // Opens the SMS verification dialog for the clicked view
            else -> {
                // A value that is not a View throws ClassCastException here, and the view is not
                // used further.
                value as View
                val fragmentManager = fragment.parentFragmentManager
                val viewModel = fragment.announcementsViewModel
                // The actionType 0 callback goes in as the enable callback, and the actionType 1
                // callback as the verify callback.
                val onEnableCallback = SmsVerificationCallback(fragment, binding, 0)
                val onVerifyCallback = SmsVerificationCallback(fragment, binding, 1)
                val onDismissCallback = SmsVerificationCallbackCancel(15, binding)

                SMSNotificationFragment().apply {
                    this.viewModel = viewModel
                    this.onDismissCallback = onDismissCallback
                    this.onEnableCallback = onEnableCallback
                    this.onVerifyCallback = onVerifyCallback
                    show(fragmentManager, SMSNotificationFragment::class.simpleName)
                }
            }
        }
    }
}
