/*
 * Builds the bodies for auth token requests, with one subtype per grant: password, refresh token,
 * or a phone authorization code. Each subtype passes its grant_type string to the base
 * constructor. Gson then writes the inherited base fields together with the subtype's own
 * snake_case fields.
 */
package com.branelor.auth.provider.data.remote.retrofit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
sealed class AuthInfoRequestDTO(
    @b_2("grant_type")
    val grantType: String
) {

    /**
     * These are set in the base class body, so every subtype sends these same fixed values without
     * taking them as arguments.
     */
    @b_2("client_id")
    val clientId: String = "YOUR_CLIENT_ID"

    @b_2("client_secret")
    val clientSecret: String = "YOUR_CLIENT_SECRET"

    @Keep
    sealed class Token(grantType: String) : AuthInfoRequestDTO(grantType) {

        @Keep
        data class Password(
            @b_2("username") val userName: String,
            @b_2("password") val password: String,
            @b_2("otp_attempt") val authorizationCode: String?
        ) : Token(grantType = "password") {
            @b_2("scope")
            val scope: String = "openid"
        }

        @Keep
        data class Refresh(
            @b_2("refresh_token") val refreshToken: String
        ) : Token("refresh_token")
    }

    @Keep
    sealed class AuthorizationCode(
        @b_2("login") val phoneNumber: String
    ) : AuthInfoRequestDTO(grantType = "authorization_code") {

        class OtpAuthorizationCode(
            phoneNumber: String,
            @b_2("otp_attempt")
            private val otpAttempt: String?
        ) : AuthorizationCode(phoneNumber)

        @b_2("scope")
        val scope: String = "openid"
    }
}
