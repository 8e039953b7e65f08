package app.annotations

/** A submission as it is stored or sent (AppDataHelper.toSubmissionDraft): its title, group and the attached files' ids. */
data class SubmissionDraft(
    val title: String,
    val groupId: String,
    val attachments: List<String>,
)
