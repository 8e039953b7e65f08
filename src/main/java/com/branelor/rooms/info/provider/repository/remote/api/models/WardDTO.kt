/*
 * Holds one ward entry from JSON, read only under the camelCase keys shown, with no snake_case
 * alternates. Every field defaults to null, so absent keys leave fields null.
 */
package com.branelor.rooms.info.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WardDTO(
    @SerializedName(value = "userId")
    val userId: String? = null,
    @SerializedName(value = "id")
    val id: Int? = null,
    @SerializedName(value = "firstName")
    val firstName: String? = null,
    @SerializedName(value = "lastName")
    val lastName: String? = null,
    @SerializedName(value = "email")
    val email: String? = null,
    @SerializedName(value = "avatarUrl")
    val avatarUrl: String? = null
)
