/*
 * Describes a teacher record that Gson fills from JSON. Most fields accept either a camelCase or a
 * snake_case key, and every field is nullable, so an absent key leaves null.
 */
package com.branelor.rooms.classes.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TeacherDTO (
    @SerializedName(value = "avatarUrl", alternate = ["avatar_url"])
    val avatarUrl: String?,
    @SerializedName(value = "classCount", alternate = ["class_count"])
    val classCount: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName(value = "entityType", alternate = ["entity_type"])
    val entityType: String?,
    @SerializedName(value = "firstName", alternate = ["first_name"])
    val firstName: String?,
    @SerializedName(value = "user_id", alternate = ["userId"])
    val userId: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName(value = "lastName", alternate = ["last_name"])
    val lastName: String?
)
