package app.assignment

/** A student's submission as sent to update it: its id, the written response and the ids of the attached files. */
data class AssignmentSubmission(
    val id: String,
    val content: String,
    val attachments: List<String>,
)
