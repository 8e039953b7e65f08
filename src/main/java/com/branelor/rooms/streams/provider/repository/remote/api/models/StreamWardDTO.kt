/*
 * userId is mapped explicitly; firstName and lastName match JSON keys by field name, which @Keep
 * keeps intact.
 */
package com.branelor.rooms.streams.provider.repository.remote.api.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class StreamWardDTO(
    @SerializedName("userId") val userId: String? = null,
    val firstName: String? = null,
    val lastName: String? = null
)
