/*
 * Maps one attachment's JSON object onto Gson-named fields.
 */
package com.branelor.submit.assignment.provider.repository.remote.api.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as Json

/**
 * isFlagged alone is non-null with no default, so an absent key leaves it false rather than null.
 */
@Keep
data class AttachmentDTO(
    @field:Json("id") val id: String? = null,
    @field:Json("fileName") val fileName: String? = null,
    @field:Json("url") val url: String? = null,
    @field:Json("mimeType") val mimeType: String? = null,
    @field:Json("altText") val altText: String? = null,
    @field:Json("isFlagged") val isFlagged: Boolean,
)
