/*
 * Innermost attributes object of the verification request body; Gson writes both fields under the
 * keys email and otp.
 */
package com.branelor.media.sytalix.provider.repository.remote.api.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class OTPVerificationBodyAttributesDTO(
    @SerializedName("email")
    val email: String,
    @SerializedName("otp")
    val otp: String
)
