package app.assignment

/** A turn-in of an assignment: the submission, the student's response and the ids of the attached files. */
data class AssignmentSubmission(
    val id: String,
    val content: String,
    val attachments: List<String>,
)
