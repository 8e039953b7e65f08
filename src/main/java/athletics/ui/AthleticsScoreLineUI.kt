package athletics.ui

/** One score line of an athletics game (e.g. a period or a team's result). */
data class AthleticsScoreLineUI(
    val id: String,
    val text: String,
    val isPrimary: Boolean,
)
