/*
 * Holds a directory listing read from JSON: subdirectories and files in separate DocumentDTO
 * lists, plus a path list of DocumentPathDTO entries.
 */
package com.branelor.materials.documents.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as Json

/**
 * The timestamps stay raw, unparsed strings, and a list is null rather than empty when its key is
 * absent.
 */
@Keep
data class ParentDirectoryDTO(
    @Json("created_at")
    val createdAt: String? = null,
    @Json("directories")
    val directories: List<DocumentDTO>? = null,
    @Json("filename")
    val filename: String? = null,
    @Json("files")
    val files: List<DocumentDTO>? = null,
    @Json("id")
    val id: Long? = null,
    @Json("path")
    val path: List<DocumentPathDTO>? = null,
    @Json("updated_at")
    val updatedAt: String? = null,
)
