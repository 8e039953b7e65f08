/*
 * Holds one assignment as an immutable value, with points, dates and counts kept as strings, list
 * contents untyped, and the teacher, type, statistics and submission as nested objects; equality
 * and copy cover every property.
 */
package app.assignments

data class Assignment(
    val id: String,
    val classId: String,
    val teacher: Teacher,
    val districtId: String,
    val title: String,
    val instructions: String,
    val studentsIds: List<Any?>,
    val attachments: List<Any?>,
    val links: List<Any?>,
    val state: String,
    val maxPoints: String,
    val assignmentType: AssignmentType,
    val assignMode: String,
    val dueDate: String,
    val scheduledAt: String,
    val createdAt: String,
    val updatedAt: String,
    val fileRequired: Boolean,
    val statistics: Statistics,
    val submission: Submission,
    val isTranslated: Boolean,
    val alternateLink: String
)
