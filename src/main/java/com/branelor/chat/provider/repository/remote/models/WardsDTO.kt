/*
 * Gson model of a user's id, first name, last name and avatar URL; every field is optional and
 * defaults to null.
 */
package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

@Keep
data class WardsDTO(
    @b_2("userId")
    val userId: String? = null,
    @b_2("firstName")
    val firstName: String? = null,
    @b_2("lastName")
    val lastName: String? = null,
    @b_2("avatarUrl")
    val avatarUrl: String? = null,
)
