package app.submission

import com.branelor.attachments.ui.models.AttachmentUI

/** A submission as the screen edits it: its title, the group (class) it goes to and the attached files. */
data class SubmissionUI(
    val title: String,
    val groupId: String,
    val attachments: List<AttachmentUI>,
)
