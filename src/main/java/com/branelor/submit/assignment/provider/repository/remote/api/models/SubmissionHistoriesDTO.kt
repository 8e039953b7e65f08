/*
 * Groups a submission id with its SubmissionHistoryDTO entries, kept in JSON order.
 */
package com.branelor.submit.assignment.provider.repository.remote.api.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as Json

/**
 * A missing list arrives as null, not empty.
 */
@Keep
data class SubmissionHistoriesDTO(
    @field:Json("submissionId") val submissionId: String? = null,
    @field:Json("submissionHistories") val submissionHistories: List<SubmissionHistoryDTO>? = null,
)
