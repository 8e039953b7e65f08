/*
 * Describes one ward as a user with avatar URL, first and last name and an optional client ID,
 * parsed by Gson from JSON.
 */
package com.branelor.rooms.notification.center.provider.respository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Each field accepts camelCase or snake_case keys, and both IDs also accept an all-caps ID
 * spelling; only clientId is typed nullable, but Gson sets fields by reflection, so a missing key
 * can still leave null in the others.
 */
@Keep
data class WardDTO(
    @SerializedName(
        value = "userId",
        alternate = ["userID", "user_id"],
    )
    val userId: String,
    @SerializedName(
        value = "avatarUrl",
        alternate = ["avatar_url"],
    )
    val avatarUrl: String,
    @SerializedName(
        value = "firstName",
        alternate = ["first_name"],
    )
    val firstName: String,
    @SerializedName(
        value = "lastName",
        alternate = ["last_name"],
    )
    val lastName: String,
    @SerializedName(
        value = "clientId",
        alternate = ["clientID", "client_id"],
    )
    val clientId: String? = null,
)
