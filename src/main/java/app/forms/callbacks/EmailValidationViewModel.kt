package app.forms.callbacks

import app.chat.model2.ClassesUiState
import app.coroutines.Success
import app.forms.model.OtpValidationResult
import app.forms2.FormsV2RepositoryAdapter
import app.serialization.ResultUtils
import app.ui.NavigationViewModel

class EmailValidationViewModel(
    private val sendEmailVerificationForFormV2UseCase: FormsV2RepositoryAdapter,
    private val validateEmailOTPCodeUseCase: FormsV2RepositoryAdapter
) : NavigationViewModel() {

    private val _result = h2.P_2<ClassesUiState>()

    val result = _result

    // What ESignatureEmailValidationFragment observes and calls: whether a code is being sent, the validation's
    // outcomes, whether the code is being sent again; the form whose signer's e-mail is validated
    val uiState = h2.P_2<Boolean>()

    /**
     * There is no replay or buffer, so an event emitted while nothing collects is lost.
     */
    private val _uiEvent = kotlinx.coroutines.flow.MutableSharedFlow<com.branelor.media.sytalix.details.ValidationState>()

    val uiEvent: kotlinx.coroutines.flow.Flow<com.branelor.media.sytalix.details.ValidationState> = _uiEvent

    var isResendingEmailValidation = false

    var formUniqueId: String = ""

    private var email = ""

    /**
     * This is the elapsedRealtime of the last sendEmailValidation call. It starts at 0, so the
     * first resend counts from boot.
     */
    private var lastSentAt = 0L

    /** Sends the validation code to [email] for the form; a failure is reported as EmailError. */
    fun sendEmailValidation(email: String) {
        this.email = email
        // elapsedRealtime is monotonic and keeps counting in deep sleep, so changing the wall
        // clock cannot shorten the resend wait.
        lastSentAt = android.os.SystemClock.elapsedRealtime()
        uiState.k(true)
        em.z_2.u(h2.c0_2.l(this)) {
            val res = sendEmailVerificationForFormV2UseCase.fetchForms(email, formUniqueId)
            uiState.k(false)
            if (!ResultUtils.isSuccess(res)) _uiEvent.emit(com.branelor.media.sytalix.details.ValidationState.EmailError)
        }
    }

    /** Sends the code again, unless the last one went out less than a minute ago (then MinResendTime). */
    fun checkTimerStatus() {
        // Example: a code sent at 100_000 ms and a check at 130_000 ms differ by 30_000, which is
        // under 60_000, so MinResendTime. A check at 160_000 ms resends to the stored address.
        if (android.os.SystemClock.elapsedRealtime() - lastSentAt < 60_000L) {
            em.z_2.u(h2.c0_2.l(this)) { _uiEvent.emit(com.branelor.media.sytalix.details.ValidationState.MinResendTime) }
        } else {
            sendEmailValidation(email)
        }
    }

    /**
     * Unlike sendEmailValidation, this records neither the address nor the time, and emits no
     * event, so checkTimerStatus does not count it.
     */
    fun sendEmailVerification(email: String, formId: String) {

        em.z_2.u(h2.c0_2.l(this)) {

            sendEmailVerificationForFormV2UseCase.fetchForms(email, formId)

        }

    }

    fun validateEmailOtp(otp: String, uniqueId: String) {

        em.z_2.u(h2.c0_2.l(this)) {

            // A failed call and an invalid code both end in OtpError. Only a Success carrying an
            // OtpValidationResult with isValid gives OtpValid.
            val res = validateEmailOTPCodeUseCase.fetchForms(otp, uniqueId)

            if (!ResultUtils.isSuccess(res)) {

                _result.k(ClassesUiState(false, false))

            } else {

                // A Success whose result is not an OtpValidationResult throws ClassCastException
                // here.
                _result.k(ClassesUiState(((res as Success).result as OtpValidationResult).isValid, false))

            }
            // the screen goes back with the e-mail once the code is right, or clears the code (ESignatureEmailValidationFragment)
            _uiEvent.emit(if ((res as? Success)?.result.let { it is OtpValidationResult && it.isValid }) com.branelor.media.sytalix.details.ValidationState.OtpValid else com.branelor.media.sytalix.details.ValidationState.OtpError)

        }

    }

}
