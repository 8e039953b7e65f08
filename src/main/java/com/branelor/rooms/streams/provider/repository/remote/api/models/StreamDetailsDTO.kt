/*
 * Gson model pairing a StreamDTO with its class name and a StreamWardDTO.
 */
package com.branelor.rooms.streams.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so a response missing any key still parses.
 */
@Keep
data class StreamDetailsDTO(
    @SerializedName("stream")
    val stream: StreamDTO? = null,
    @SerializedName("className")
    val className: String? = null,
    @SerializedName("ward")
    val ward: StreamWardDTO? = null,
)
