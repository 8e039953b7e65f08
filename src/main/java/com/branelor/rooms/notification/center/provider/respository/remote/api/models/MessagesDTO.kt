/*
 * Holds one Gson-parsed page of messages, with tokens for neighbouring pages and page totals.
 */
package com.branelor.rooms.notification.center.provider.respository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The JSON key activities fills messages; every field is nullable, so a missing key leaves null.
 */
@Keep
data class MessagesDTO(
    @SerializedName("activities")
    val messages: List<MessageDTO>? = null,
    @SerializedName("nextPageToken")
    val nextPageToken: String? = null,
    @SerializedName("previousPageToken")
    val previousPageToken: String? = null,
    @SerializedName("pageInfo")
    val pageInfo: PageInfoDTO? = null,
)
