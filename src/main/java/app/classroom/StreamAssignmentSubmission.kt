/*
 * Holds one submission's review and turn-in flags, grade, SubmissionStatus and turn-in timestamp
 * string.
 */
package app.classroom

data class StreamAssignmentSubmission(
    val arn: String,
    val reviewed: Boolean,
    val turnedIn: Boolean,
    val grade: String,
    val status: SubmissionStatus,
    val turnedInAt: String
)
