package app.submit.model

import com.branelor.attachments.ui.models.AttachmentUI

/**
 * The student's submission of an assignment as last saved on the submit screen: the submission, the
 * written response and the attached files. The screen compares it with what is typed now to know whether
 * there are unsaved changes.
 */
data class SubmissionDraft(
    val submissionId: String = "",
    val response: String = "",
    val attachments: List<AttachmentUI> = emptyList(),
)
