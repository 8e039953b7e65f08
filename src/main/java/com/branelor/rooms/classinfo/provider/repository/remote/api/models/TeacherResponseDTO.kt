/*
 * Holds one teacher record as Gson reads it from JSON, with each property bound to the key in its
 * private constant. Every field is a nullable String that defaults to null, so a key missing from
 * the payload leaves its property null.
 */
package com.branelor.rooms.classinfo.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TeacherResponseDTO(
    @SerializedName(ID)
    val id: String? = null,
    @SerializedName(FIRST_NAME)
    val firstName: String? = null,
    @SerializedName(LAST_NAME)
    val lastName: String? = null,
    @SerializedName(EMAIL)
    val email: String? = null,
    @SerializedName(AVATAR_URL)
    val avatarUrl: String? = null,
    @SerializedName(ENTITY_TYPE)
    val entityType: String? = null,
    @SerializedName(CLASS_COUNT)
    val classCount: String? = null,
    @SerializedName(CREATED_AT)
    val createdAt: String? = null,
    @SerializedName(UPDATED_AT)
    val updatedAt: String? = null,
    @SerializedName(ARCHIVED_AT)
    val archivedAt: String? = null
) {
    private companion object {
        const val ID = "id"
        const val FIRST_NAME = "firstName"
        const val LAST_NAME = "lastName"
        const val EMAIL = "email"
        const val AVATAR_URL = "avatarUrl"
        const val ENTITY_TYPE = "entityType"
        const val CLASS_COUNT = "classCount"
        const val CREATED_AT = "createdAt"
        const val UPDATED_AT = "updatedAt"
        const val ARCHIVED_AT = "archivedat"
    }
}
