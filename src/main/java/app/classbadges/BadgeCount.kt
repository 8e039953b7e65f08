package app.classbadges

/** The unread badges of one class (by its ARN id), shown on the class cards of the rooms menu. */
data class BadgeCount(
    val arnId: String,
    val count: Int,
)
