/*
 * Checks a code for a phone number through ContactVerificationViewModel's use case and writes the
 * outcome into that view model's state. On success the SMS channel is enabled and the state
 * becomes VERIFIED; on failure the sending flag is cleared.
 */
package app.settings

import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import app.core.extensions.isNotNullOrEmpty
import app.model2.NotificationChannel2
import app.model2.VerifyContactUserinfoDTO

class VerificationCodeChecker(
    private val verificationViewModel: ContactVerificationViewModel,
    private val phoneNumber: String,
    private val code: String?,
    private val viewModel: SettingsViewModel
) {
    suspend fun check() {
        // Resetting first means an earlier VERIFIED or UNVERIFIED does not stand while the call
        // runs.
        verificationViewModel.verificationState.value = LoadState.INITIAL_STATE
        when (val response =
            verificationViewModel.verifyContactUserInfoUseCase(VerifyContactUserinfoDTO(contactValue = phoneNumber, otpAttempt = code))) {
            is DataResultSuccess<*> -> {
                verificationViewModel.updateChannelPreference(true, NotificationChannel2.SMS, viewModel)
                verificationViewModel.verificationState.value = LoadState.VERIFIED
                verificationViewModel.verificationError.value = null
            }

            is DataResultFailure<*> -> {
                verificationViewModel.isSendingCode.value = false
                // With a null or empty code, a failure only clears isSendingCode. Otherwise the
                // state becomes UNVERIFIED, and the error is the failure if it is a
                // MiddlewareFailureError, or null if not.
                if (code.isNotNullOrEmpty()) {
                    verificationViewModel.verificationError.value = response.failure as? app.error.MiddlewareFailureError
                    verificationViewModel.verificationState.value = LoadState.UNVERIFIED
                }
            }
        }
    }
}
