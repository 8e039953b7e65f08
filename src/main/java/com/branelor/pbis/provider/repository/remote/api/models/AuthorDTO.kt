/*
 * Carries an author's identity and avatar URL as parsed from JSON, with every field optional.
 */
package com.branelor.pbis.provider.repository.remote.api.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Gson reads each field from either its camelCase or snake_case key, but writes only the camelCase
 * name.
 */
@Keep
data class AuthorDTO(
    @SerializedName(alternate = ["user_id"], value = "userId")
    val userId: String? = null,
    @SerializedName(alternate = ["first_name"], value = "firstName")
    val firstName: String? = null,
    @SerializedName(alternate = ["last_name"], value = "lastName")
    val lastName: String? = null,
    @SerializedName(alternate = ["avatar_url"], value = "avatarUrl")
    val avatarUrl: String? = null
)
