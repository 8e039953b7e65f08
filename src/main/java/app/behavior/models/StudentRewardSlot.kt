package app.behavior.models

/** A student's point balance in one course. */
data class StudentRewardSlot(
    val courseId: String,
    val balance: Int,
)
