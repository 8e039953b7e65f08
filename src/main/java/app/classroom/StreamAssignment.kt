/*
 * Carries one assignment as a Message: its identifiers, timestamps, instructions and grading
 * fields, plus a nested submission record and a total submission count.
 */
package app.classroom

import stream.Message

/**
 * links, createdAt, scheduledAt and attachments override Message members; all dates and maxPoints
 * are kept as plain strings.
 */
data class StreamAssignment(
    val id: String,
    val termId: String,
    val classId: String,
    val state: String,
    override val links: List<Any>,
    val districtId: String,
    override val createdAt: String,
    override val scheduledAt: String,
    val updatedAt: String,
    val deletedAt: String,
    override val attachments: List<Any>,
    val dueDate: String,
    val fileRequired: Boolean,
    val instructions: String,
    val maxPoints: String,
    val title: String,
    val submission: StreamAssignmentSubmission,
    val totalSubmissions: Int,
    val isTranslated: Boolean,
    val googleClassroomId: String,
    val alternateLink: String
):Message()
