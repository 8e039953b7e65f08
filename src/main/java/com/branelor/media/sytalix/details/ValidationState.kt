package com.branelor.media.sytalix.details

import com.google.android.material.button.MaterialButton

/** The outcomes of a form's e-mail validation (EmailValidationViewModel's events, ESignatureEmailValidationFragment). */
enum class ValidationState {
    EmailValid,
    EmailError,
    OtpValid,
    OtpError,
    MaxEmailTries,
    MaxOtpTries,
    MinResendTime,
}

/** Shows a request button's state: disabled while its request is being sent ([sending]). */
fun MaterialButton.setUiState(sending: Boolean?) {
    isEnabled = sending != true
}
