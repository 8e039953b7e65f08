package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** A chat socket update: its [type] and the JSON of the object it carries as [payload]. */
@Keep
data class BodyDTO(
    @SerializedName("type") val type: String? = null,
    @SerializedName("payload") val payload: String? = null
)
