/*
 * Contact-verification payload: contactType defaults to "phone_number", and otpAttempt may be
 * null.
 */
package app.model2

data class VerifyContactUserinfoDTO(
    val contactType: String = "phone_number",
    val contactValue: String,
    val otpAttempt: String?
)
