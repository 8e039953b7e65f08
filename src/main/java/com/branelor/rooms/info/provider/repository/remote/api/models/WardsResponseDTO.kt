/*
 * Wraps a response's wards array. The wards field stays null when the key is absent.
 */
package com.branelor.rooms.info.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WardsResponseDTO(
    @SerializedName(value = "wards")
    val wards: List<WardDTO>? = null
)
