package app.behavior

/**
 * One entry of a student's behaviour activity log: an incentive a teacher gave in a class (positive,
 * negative or a redeemed reward, by [type]) with its points.
 */
data class ActivityLogItem(
    val id: String,
    val title: String,
    val description: String,
    val teacherName: String,
    val className: String,
    val points: Int,
    val type: String,
    val createdAt: String,
)
