/*
 * Holds one room-info record parsed from JSON by Gson. Each field reads from its snake_case key
 * or, through the alternate name, from the camelCase form. Every field is nullable, so a key
 * missing from the payload leaves its field null instead of failing the parse.
 */
package com.branelor.rooms.info.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RoomsInfoDTO(
    @SerializedName(value = "archived_at", alternate = ["archivedAt"])
    val archivedAt: String?,
    @SerializedName(value = "active")
    val active: Boolean?,
    @SerializedName(value = "avatar_url", alternate = ["avatarUrl"])
    val avatarUrl: String?,
    @SerializedName(value = "client_id", alternate = ["clientId"])
    val clientId: String?,
    @SerializedName(value = "created_at", alternate = ["createdAt"])
    val createdAt: String?,
    @SerializedName(value = "district_id", alternate = ["districtId"])
    val districtId: String?,
    @SerializedName(value = "email")
    val email: String?,
    @SerializedName(value = "entity_type", alternate = ["entityType"])
    val entityType: String?,
    @SerializedName(value = "first_name", alternate = ["firstName"])
    val firstName: String?,
    @SerializedName(value = "last_name", alternate = ["lastName"])
    val lastName: String?,
    @SerializedName(value = "updated_at", alternate = ["updatedAt"])
    val updatedAt: String?,
    @SerializedName(value = "user_id", alternate = ["userId"])
    val userId: String?,
    @SerializedName(value = "id")
    val id: Int?,
    @SerializedName(value = "time_zone", alternate = ["timeZone"])
    val timeZone: String?,
    @SerializedName(value = "notification_preferences", alternate = ["notificationPreferences"])
    val notificationPreferences: List<NotificationServiceDTO>?,
    @SerializedName(value = "phone_number", alternate = ["phoneNumber"])
    val phoneNumber: String?,
    @SerializedName(value = "phone_number_verified_at", alternate = ["phoneNumberVerifiedAt"])
    val phoneNumberVerifiedAt: String?
)
