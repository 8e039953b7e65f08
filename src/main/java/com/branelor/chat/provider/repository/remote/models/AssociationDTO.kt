package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The resource a chat message is about (an assignment, a class...): its id, title and resource type. */
@Keep
data class AssociationDTO(
    @SerializedName("id") val id: String? = null,
    @SerializedName(value = "text", alternate = ["title"]) val text: String? = null,
    @SerializedName("type") val type: String? = null
)
