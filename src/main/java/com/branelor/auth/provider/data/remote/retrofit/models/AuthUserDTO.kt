/*
 * Holds the user profile read from snake_case JSON keys, with the roles object nested as
 * AuthServiceUserRolesDTO.
 */
package com.branelor.auth.provider.data.remote.retrofit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every parameter defaults to null, so any key missing from the JSON leaves its field null.
 */
@Keep
data class AuthUserDTO(
    @b_2("sub")
    val sub: String? = null,
    @b_2("pending_terms_of_use")
    val pendingTermsOfUse: Boolean? = null,
    @b_2("email")
    val email: String? = null,
    @b_2("phone_number")
    val phoneNumber: String? = null,
    @b_2("roles")
    val roles: AuthServiceUserRolesDTO? = null,
    @b_2("avatar")
    val avatar: String? = null,
    @b_2("locale")
    val locale: String? = null,
    @b_2("client")
    val clientId: Int? = null
)
