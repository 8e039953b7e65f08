/*
 * Bundles a thread ID, text content, attachment IDs, an association object and a delivery ID for
 * Gson to serialize.
 */
package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * When writing, Gson uses the primary name, so attachmentsIds goes out as attachment_ids.
 */
@Keep
data class CreateChatThreadDTO(
    @SerializedName("chatThreadId") val chatThreadId: String,
    @SerializedName(value = "attachment_ids", alternate = ["attachmentsIds"]) val attachmentsIds: List<String>,
    @SerializedName("content") val content: String,
    @SerializedName("association") val chatThreadAssociationDTO: ChatThreadAssociationDTO,
    @SerializedName("deliveryId") val deliveryId: String,
    @SerializedName("updateLastMessageReadAt") val updateLastMessageReadAt: String = "UPDATE_LAST_MESSAGE_READ_AT"
)
