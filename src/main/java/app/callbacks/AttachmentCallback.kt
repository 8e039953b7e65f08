package app.callbacks

import com.branelor.attachments.ui.models.AttachmentUI

/** What an attachment list does when one of its attachments is clicked (ExpandableAttachmentList.setAttachmentClick). */
typealias AttachmentCallback = (AttachmentUI) -> Unit
