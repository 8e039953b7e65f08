/*
 * Holds one chat participant as Gson reads it from JSON. Every field is nullable and defaults to
 * null, so any absent key simply stays null. Guardians nest this same type recursively, while
 * wards use WardsDTO.
 */
package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The participant type is read from the key entityType, or from participantType when the JSON uses
 * that name instead.
 */
@Keep
data class ParticipantDTO(
    @SerializedName(value = "id") val id: String? = null,
    @SerializedName(value = "firstName") val firstName: String? = null,
    @SerializedName(value = "lastName") val lastName: String? = null,
    @SerializedName(value = "email") val email: String? = null,
    @SerializedName(value = "avatarUrl") val avatarUrl: String? = null,
    @SerializedName(alternate = ["participantType"], value = "entityType") val participantType: String? = null,
    @SerializedName(value = "userId") val userId: String? = null,
    @SerializedName(value = "guardians") val guardians: List<ParticipantDTO>? = null,
    @SerializedName(value = "wards") val wards: List<WardsDTO>? = null,
    @SerializedName(value = "lastMessageReadAt") val lastMessageReadAt: Long? = null,
    @SerializedName(value = "translateMessages") val translateMessages: Boolean? = null
)
