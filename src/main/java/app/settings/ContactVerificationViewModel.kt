/*
 * Holds the state of the SMS contact verification and starts its work in viewModelScope. Channel
 * saves go to ChannelPreferenceSaver and code checks to VerificationCodeChecker; both get this
 * view model, call its use cases and write its LiveData. Each mutable LiveData has a read-only
 * view for observers, and the SettingsViewModel is passed in with each call rather than held.
 */
package app.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.extensions.isNotNullOrEmpty
import app.core.extensions.orFalse
import app.error.MiddlewareFailureError
import app.model2.NotificationChannel2
import javax.inject.Inject
import kotlinx.coroutines.launch

class ContactVerificationViewModel @Inject constructor(
    val saveNotificationsPreferencesUseCase: SaveNotificationsPreferencesUseCase,
    val verifyContactUserInfoUseCase: VerifyContactUserInfoUseCase,
) : ViewModel() {
    val verificationState = MutableLiveData(LoadState.INITIAL_STATE)
    val verificationStateView: LiveData<LoadState> = verificationState
    /**
     * Null until a send starts: requestVerification sets it to true and a failed check sets it to
     * false.
     */
    val isSendingCode = MutableLiveData<Boolean?>(null)
    val isSendingCodeView = isSendingCode
    val verificationError = MutableLiveData<MiddlewareFailureError?>(null)
    val verificationErrorView: LiveData<MiddlewareFailureError?> = verificationError

    fun updateChannelPreference(
        enabled: Boolean,
        channel: NotificationChannel2,
        viewModel: SettingsViewModel
    ) {
        viewModelScope.launch {
            ChannelPreferenceSaver(channel, enabled, viewModel, this@ContactVerificationViewModel).save()
        }
    }

    /** Checks the [code] the user typed for [phoneNumber] (the verify button of the SMS sign-up). */
    fun verifyCode(code: String, phoneNumber: String, viewModel: SettingsViewModel) {
        viewModelScope.launch { VerificationCodeChecker(this@ContactVerificationViewModel, phoneNumber, code, viewModel).check() }
    }

    /**
     * When the settings content type is already non-empty, the SMS channel is enabled and the
     * state set to VERIFIED with no check. VERIFIED is set at once, before the launched save
     * finishes. Otherwise the code, which may be null, is checked for phoneNumber.
     */
    fun requestVerification(code: String?, phoneNumber: String, viewModel: SettingsViewModel) {
        if (!isSendingCode.value.orFalse()) isSendingCode.value = true
        if (viewModel.contentTypeView.value.isNotNullOrEmpty())
            updateChannelPreference(true, NotificationChannel2.SMS, viewModel)
                .also { verificationState.value = LoadState.VERIFIED }
        else viewModelScope.launch {
            VerificationCodeChecker(
                this@ContactVerificationViewModel,
                phoneNumber,
                code,
                viewModel
            ).check()
        }
    }
}
