package app.behavior.models

/** The student shown on the behaviour overview: who, the global point balance and the balance per course. */
data class ClassSummary(
    val id: String,
    val photoUri: String,
    val studentName: String,
    val globalBalance: Int,
    val balanceByCourse: List<StudentRewardSlot>,
)
