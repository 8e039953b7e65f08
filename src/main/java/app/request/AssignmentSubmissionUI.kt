/*
 * Pairs a grade string with its status, compared by value as a data class.
 */
package app.request

data class AssignmentSubmissionUI(
    val grade: String,
    val status: AssignmentStatus
)
