/*
 * Splits participants from a JSON reply into student and teacher lists, each null when its key is
 * missing.
 */
package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ParticipantListDTO(
    @SerializedName("students") val students: List<ParticipantDTO>? = null,
    @SerializedName("teachers") val teachers: List<ParticipantDTO>? = null
)
