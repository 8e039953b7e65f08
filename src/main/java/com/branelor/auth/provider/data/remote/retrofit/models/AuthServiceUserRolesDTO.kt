/*
 * Holds the media and rooms role strings from a JSON roles object, and a missing key leaves that
 * role null.
 */
package com.branelor.auth.provider.data.remote.retrofit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class AuthServiceUserRolesDTO(
    @b_2("media")
    val mediaRole: String? = null,
    @b_2("rooms")
    val roomsRole: String? = null
)
