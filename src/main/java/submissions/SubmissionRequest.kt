package submissions

/** The response the student is writing for an assignment: the submission it belongs to, its text and files. */
data class SubmissionRequest(
    val submissionId: String,
    val text: String,
    val attachmentIds: List<String> = emptyList(),
) {
    /** The form the release build calls (its defaults mask first: 4, the files left out). */
    constructor(@Suppress("UNUSED_PARAMETER") defaults: Int, submissionId: String, text: String) : this(submissionId, text)
}
