/*
 * Immutable record of one student's assignment submission: turn-in and review flags, grade and
 * draft grade, string timestamps, content, name and comment.
 */
package app.assignments

data class Submission(
    val id: String,
    val classId: String,
    val studentId: String,
    val assignmentId: String,
    val reviewed: Boolean,
    val turnedIn: Boolean,
    val grade: String,
    val draftGrade: String,
    val createdAt: String,
    val updatedAt: String,
    val turnedInAt: String,
    val reviewedAt: String,
    val content: Content,
    val firstName: String,
    val lastName: String,
    val comment: String

)
