/*
 * Gson-mapped totals of assigned work, submitted work and unreviewed submissions.
 */
package com.branelor.assignments.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All three counts arrive as nullable strings, so readers must parse them and handle null.
 */
@Keep
data class StatisticsDTO(
    @SerializedName("totalAssigned")
    val totalAssigned: String? = null,
    @SerializedName("totalSubmitted")
    val totalSubmitted: String? = null,
    @SerializedName("unreviewedSubmissionsCount")
    val unreviewedSubmissionsCount: String? = null
)
