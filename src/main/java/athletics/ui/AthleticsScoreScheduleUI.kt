package athletics.ui

import java.time.ZonedDateTime

/** One athletics game or event of the scores/schedule list, ready for display. */
data class AthleticsScoreScheduleUI(
    val id: Long,
    val homeTeam: String,
    val awayTeam: String,
    val title: String,
    val address: String,
    val homeTeamLogo: String,
    val awayTeamLogo: String,
    /** Day of the game, e.g. "Mar 4"; empty when the game has no date. */
    val date: String,
    /** Start time, e.g. "6:30 PM"; empty when the game has no date. */
    val time: String,
    val latitude: String,
    val longitude: String,
    /** Two teams play each other (home vs away) rather than a single-team event. */
    val isVersus: Boolean,
    /** The teams' names are shown on their own lines instead of side by side with the scores. */
    val multiLine: Boolean,
    val scoreLines: List<AthleticsScoreLineUI>,
    val dateTime: ZonedDateTime?,
    val homeScore: String = "",
    val awayScore: String = "",
    /** Whether the row shows its score lines and action buttons. */
    var expanded: Boolean = false,
)
