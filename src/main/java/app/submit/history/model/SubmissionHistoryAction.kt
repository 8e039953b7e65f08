package app.submit.history.model

/** The action behind an entry of a submission's history (its message's "action"). */
enum class SubmissionHistoryAction {
    UNKNOWN,
    SUBMITTED,
    MARK_REVIEW_SUBMISSION_CONTENT,
    MARK_GRADED_SUBMISSION,
    PUBLISH_GRADE,
    MARK_AS_DONE,
    EDITED_ASSIGNMENT,
}
