package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** What a new chat thread is about (an assignment, a class...), sent with its first message. */
@Keep
data class ChatThreadAssociationDTO(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String,
    @SerializedName("class_id") val classId: String?
)
