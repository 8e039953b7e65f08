/*
 * Carries a submission id, content and attachment ids.
 */
package com.branelor.submit.assignment.provider.repository.remote.api.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as Json

/**
 * The annotations fix these snake_case keys, so renaming properties leaves the JSON unchanged.
 */
@Keep
data class UpdateSubmissionContentDTO(
    @field:Json("submission_id") val submissionId: String,
    @field:Json("content") val content: String,
    @field:Json("attachment_ids") val attachmentsIds: List<String>
)
