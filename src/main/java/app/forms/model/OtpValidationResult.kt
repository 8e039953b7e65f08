package app.forms.model

/** The outcome of checking an e-mail one-time code for a form (the server's OTP verification "success"). */
data class OtpValidationResult(val isValid: Boolean)
