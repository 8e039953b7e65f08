package app.classroom

/** State of a student's submission of an assignment, as the classroom API names it. */
enum class SubmissionStatus {
    SUBMISSION_STATUS_UNSPECIFIED,
    NOT_SUBMITTED,
    NEEDS_REVIEW,
    REVIEWED,
}
