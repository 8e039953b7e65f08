/*
 * Gson model for one attachment on a stream item: identity, file link, content type, alt text,
 * flag state and thumbnails.
 */
package com.branelor.rooms.streams.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * mimeType and isFlagged also accept snake_case keys; isFlagged and thumbnails have no defaults,
 * so callers supply them when building this directly.
 */
@Keep
data class AttachmentDTO(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("fileName")
    val fileName: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName(value = "mimeType", alternate = ["mime_type"])
    val mimeType: String? = null,
    @SerializedName("altText")
    val altText: String? = null,
    @SerializedName(value = "isFlagged", alternate = ["is_flagged"])
    val isFlagged: Boolean,
    @SerializedName("thumbnails")
    val thumbnails: List<Thumbnail>,
)
