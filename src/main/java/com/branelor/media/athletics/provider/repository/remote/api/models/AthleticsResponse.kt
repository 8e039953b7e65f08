/*
 * Gson maps the top-level body onto this class: a nullable list of score and schedule entries,
 * plus a meta block.
 */
package com.branelor.media.athletics.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.branelor.api.models.MetaResponse
import com.google.gson.annotations.SerializedName as ApiField

@Keep
data class AthleticsResponse(
    @ApiField("scores_schedules")
    val scoresSchedules: ArrayList<AthleticsScoreScheduleResponse>? = null,
    @ApiField("meta")
    val meta: MetaResponse? = null
)
