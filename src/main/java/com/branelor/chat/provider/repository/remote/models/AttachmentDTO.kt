package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** A file attached to a chat message, with its thumbnails. */
@Keep
data class AttachmentDTO(
    @SerializedName("id") val id: String? = null,
    @SerializedName(value = "alt_text", alternate = ["altText"]) val altText: String? = null,
    @SerializedName(value = "file_name", alternate = ["fileName"]) val fileName: String? = null,
    @SerializedName(value = "mime_type", alternate = ["mimeType"]) val mimeType: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("thumbnails") val thumbnails: List<ThumbnailDTO>? = null
)
