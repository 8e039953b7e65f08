/*
 * Describes one submission history entry and its optional nested MessageSubmissionHistoryDTO.
 */
package com.branelor.submit.assignment.provider.repository.remote.api.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as Json

/**
 * createdAt stays a raw string, and no date parsing happens here.
 */
@Keep
data class SubmissionHistoryDTO(
    @field:Json("id") val id: String? = null,
    @field:Json("historyType") val historyType: String? = null,
    @field:Json("message") val message: MessageSubmissionHistoryDTO? = null,
    @field:Json("createdAt") val createdAt: String? = null
)
