/*
 * Holds one game or event entry: teams, scores, title, address, time and coordinates as text, plus
 * a list of score lines; every field except the two flags and that list may be null.
 */
package app.athletics

import java.time.ZonedDateTime

data class AthleticsScoreSchedule(
    val id: Long?,
    val awayScore: String?,
    val awayTeam: String?,
    val homeScore: String?,
    val homeTeam: String?,
    val title: String?,
    val address: String?,
    val dateTime: ZonedDateTime?,
    val latitude: String?,
    val longitude: String?,
    val isVersus: Boolean,
    val multiLine: Boolean,
    val scoreLines: List<AthleticsScoreLine>
)
