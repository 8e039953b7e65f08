/*
 * Holds a form owner's identity, name, email and avatar URL as parsed from JSON.
 */
package com.branelor.rooms.forms.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Keep stops shrinking from renaming the fields that Gson matches by reflection.
 */
@Keep
data class OwnerDTO(
    @field:JsonName("avatarUrl") val avatarUrl: String? = null,
    @field:JsonName("email") val email: String? = null,
    @field:JsonName("fullName") val fullName: String? = null,
    @field:JsonName("userId") val userId: String? = null,
)
