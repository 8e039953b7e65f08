/*
 * Holds the token response Gson reads from snake_case JSON keys, with every field nullable so that
 * any key missing from the response leaves null.
 */
package com.branelor.auth.provider.data.remote.retrofit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class AuthInfoDTO(
    @b_2("access_token")
    val accessToken: String?,
    @b_2("created_at")
    val createdAt: Int?,
    @b_2("expires_in")
    val expiresIn: Int?,
    @b_2("id_token")
    val idToken: String?,
    @b_2("refresh_token")
    val refreshToken: String?,
    @b_2("scope")
    val scope: String?,
    @b_2("token_type")
    val tokenType: String?
)
