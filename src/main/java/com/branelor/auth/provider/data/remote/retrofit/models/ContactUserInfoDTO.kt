/*
 * Gson model of a contact type and value; only otp_attempt may be null, so it alone is optional.
 */
package com.branelor.auth.provider.data.remote.retrofit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ContactUserInfoDTO(
    @SerializedName("contact_type") val contactType: String,
    @SerializedName("contact_value") val contactValue: String,
    @SerializedName("otp_attempt") val otpAttempt: String?
)
