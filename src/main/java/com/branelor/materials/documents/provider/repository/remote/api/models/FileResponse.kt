/*
 * Gson model of one file entry, where each field is filled from the snake_case JSON key named in
 * its annotation.
 */
package com.branelor.materials.documents.provider.repository.remote.api.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as FieldName

/**
 * Keys absent from the JSON stay null, and folderId, typed Any?, takes whichever JSON type
 * arrives.
 */
@Keep
data class FileResponse(
    @field:FieldName("file_extension") val fileExtension: String? = null,
    @field:FieldName("file_name") val fileName: String? = null,
    @field:FieldName("file_size") val fileSize: String? = null,
    @field:FieldName("folder_id") val folderId: Any? = null,
    @field:FieldName("short_url") val shortUrl: String? = null,
    @field:FieldName("url") val url: String? = null,
    @field:FieldName("public") val isFilePublic: Boolean? = null
)
