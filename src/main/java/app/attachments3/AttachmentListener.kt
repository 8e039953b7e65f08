/*
 * Attachment callbacks: preview is an optional no-op, while delete must be implemented.
 */
package app.attachments3

import com.branelor.attachments.ui.models.AttachmentUI

interface AttachmentListener {
    fun onAttachmentPreview(attachment: AttachmentUI) {}

    fun onAttachmentDelete(attachment: AttachmentUI)
}
