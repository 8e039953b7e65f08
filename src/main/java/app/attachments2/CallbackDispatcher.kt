package app.attachments2

import app.callbacks.AttachmentCallback
import com.branelor.attachments.ui.models.AttachmentUI

/**
 * The attachment click lambdas of the attachment lists (the release build merged them into one class). 0: the
 * click an ExpandableAttachmentList was given (setAttachmentClick), handed the clicked attachment.
 */
class CallbackDispatcher(private val kind: Int, private val target: Any) : (AttachmentUI) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(attachment: AttachmentUI) {
        when (kind) {
            0 -> (target as AttachmentCallback).invoke(attachment)
            else -> throw IllegalArgumentException("unknown attachment callback $kind")
        }
    }
}
