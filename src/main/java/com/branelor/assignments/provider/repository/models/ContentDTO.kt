/*
 * Gson-mapped payload for a submission's content: its text, feedback, version, timestamps and list
 * of attachments, as nested inside SubmissionDTO.
 */
package com.branelor.assignments.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ContentDTO(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("feedback")
    val feedback: String? = null,
    @SerializedName("version")
    val version: String? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("turnedAt")
    val turnedAt: String? = null,
    @SerializedName("attachments")
    val attachments: List<AttachmentDTO>? = null
)
