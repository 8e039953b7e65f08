/*
 * Holds the create-attachment reply as parsed by Gson. Every field is nullable except isFlagged,
 * which has no default.
 */
package com.branelor.attachments.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keys mix camelCase with snake_case alt_text, so each SerializedName must match the JSON spelling
 * exactly.
 */
@Keep
data class CreateAttachmentResponse(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("presignedUrl")
    val presignedUrl: String? = null,

    @SerializedName("publicUrl")
    val publicUrl: String? = null,

    @SerializedName("fileName")
    val fileName: String? = null,

    @SerializedName("mimeType")
    val mimeType: String? = null,

    @SerializedName("alt_text")
    val altText: String? = null,

    @SerializedName("isFlagged")
    val isFlagged: Boolean
)
