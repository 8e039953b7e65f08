/*
 * Request body naming stream ids within one class, serialized as streamIds and classId.
 */
package com.branelor.rooms.streams.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Both fields are non-null and required.
 */
@Keep
data class StreamIdsRequestBody(
    @SerializedName("streamIds")
    val streamIds: List<String>,
    @SerializedName("classId")
    val classId: String
)
