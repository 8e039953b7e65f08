/*
 * Gson maps one game or schedule entry onto this class: its teams, scores, venue, date and an
 * optional list of score lines.
 */
package com.branelor.media.athletics.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as ApiField

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and a missing key keeps
 * its default, while an explicit JSON null still sets null.
 */
@Keep
data class AthleticsScoreScheduleResponse(
    @ApiField("id")
    val id: Long? = 0,
    @ApiField("away_score")
    val awayScore: String? = null,
    @ApiField("away_team")
    val awayTeam: String? = null,
    @ApiField("home_score")
    val homeScore: String? = null,
    @ApiField("home_team")
    val homeTeam: String? = null,
    @ApiField("title")
    val title: String? = null,
    @ApiField("address")
    val address: String? = null,
    @ApiField("formatted_date")
    val formattedDate: String? = null,
    @ApiField("latitude")
    val latitude: String? = null,
    @ApiField("longitude")
    val longitude: String? = null,
    @ApiField("versus")
    val isVersus: Boolean? = false,
    @ApiField("multi_line")
    val multiLine: Boolean? = false,
    @ApiField("score_lines")
    val scoreLines: ArrayList<AthleticsScoreLineDTO>? = null,
)
