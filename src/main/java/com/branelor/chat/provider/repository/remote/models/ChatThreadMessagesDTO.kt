/*
 * Models one page of a thread's messages. It holds page tokens in both directions, optional page
 * metadata and an optional participant list.
 */
package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.branelor.api.models.RoomsMetaResponse
import com.google.gson.annotations.SerializedName

/**
 * The property meta is filled from the page_info or pageInfo key, so its JSON name differs from
 * its Kotlin name.
 */
@Keep
data class ChatThreadMessagesDTO(
    @SerializedName("messages") val messages: List<MessageDTO>,
    @SerializedName(value = "next_page_token", alternate = ["nextPageToken"]) val nextPageToken: String? = null,
    @SerializedName(value = "previous_page_token", alternate = ["previousPageToken"]) val previousPageToken: String? = null,
    @SerializedName(value = "page_info", alternate = ["pageInfo"]) val meta: RoomsMetaResponse? = null,
    @SerializedName("participants") val participants: List<ParticipantDTO>? = null
)
