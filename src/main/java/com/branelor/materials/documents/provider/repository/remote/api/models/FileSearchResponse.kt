/*
 * Wraps the JSON results array of a search reply as a nullable list of file entries.
 */
package com.branelor.materials.documents.provider.repository.remote.api.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as FieldName

@Keep
data class FileSearchResponse(
    @field:FieldName("results") val results: List<FileResponse>? = null
)
