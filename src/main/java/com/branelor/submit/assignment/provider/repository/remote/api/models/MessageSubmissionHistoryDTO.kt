/*
 * Models the message inside a submission history entry, nesting its attachments as AttachmentDTO
 * objects read by Gson.
 */
package com.branelor.submit.assignment.provider.repository.remote.api.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as Json

/**
 * All fields are nullable, so absent keys come through as null.
 */
@Keep
data class MessageSubmissionHistoryDTO(
    @field:Json("action") val action: String? = null,
    @field:Json("attachments") val attachments: List<AttachmentDTO>? = null,
    @field:Json("author") val author: String? = null,
    @field:Json("content") val content: String? = null,
    @field:Json("feedback") val feedback: String? = null,
    @field:Json("status") val status: String? = null,
)
