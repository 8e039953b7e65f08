package app.submit.history

import app.submit.history.model.SubmissionHistoryAction
import com.branelor.attachments.ui.models.AttachmentUI

/**
 * One entry of a submission's history as the history list shows it (SubmissionHistoryDTO: its
 * historyType, its message and when it happened): [kind] tells who acted on what, [details] what was done.
 */
data class SubmissionHistoryItem(
    val id: String,
    val kind: SubmissionHistoryType,
    val createdAt: String,
    val details: SubmissionHistoryDetails,
)

/** What an entry of a submission's history says: its author, message, attachments, the resulting status and the action. */
data class SubmissionHistoryDetails(
    val author: String,
    val message: String,
    val attachments: List<AttachmentUI>,
    val status: SubmissionHistoryStatus,
    val action: SubmissionHistoryAction,
)

/** The kind of a history entry: a teacher's review or grade of the submission, the student's submission, or a change to the assignment. */
enum class SubmissionHistoryType {
    UNSPECIFIED,
    REVIEW,
    SUBMISSION,
    ASSIGNMENT_EDIT,
    ASSIGNMENT_PUBLISH,
}

/** The submission's status after a history entry (the history list's status labels). */
enum class SubmissionHistoryStatus {
    UNKNOWN,
    CREATED,
    SUBMITTED,
    RESUBMITTED,
    REVIEWED,
    SAVED_GRADE,
    PUBLISHED_GRADE,
    DONE,
    PUBLISHED_ASSIGNMENT,
}
