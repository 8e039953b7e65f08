/*
 * Holds the metadata object nested in an inode; fileSize is a Long, and any key absent from the
 * JSON leaves its property null.
 */
package com.branelor.materials.documents.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as Json

@Keep
data class InodeMetadataDTO(
    @Json("path")
    val path: String? = null,
    @Json("file_size")
    val fileSize: Long? = null,
    @Json("mime_group")
    val mimeGroup: String? = null,
    @Json("mime_type")
    val mimeType: String? = null,
)
