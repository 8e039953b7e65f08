/*
 * Carries the optional file name, MIME type and alt text for creating an attachment, serialized by
 * Gson under snake_case keys.
 */
package com.branelor.attachments.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreateAttachmentRequestDTO(
    @SerializedName("file_name")
    val fileName: String? = null,

    @SerializedName("mime_type")
    val mimeType: String? = null,

    @SerializedName("alt_text")
    val altText: String? = null
)
