/*
 * Reports a tap on one attachment, from the file list or the carousel, to the adapter's
 * attachmentClick along with the item's full attachment list.
 */
package app.classwork.assignments

import com.branelor.attachments.ui.models.AttachmentUI
import assignment.AssignmentUI2

internal class AttachmentClickAdapter(
    private val kind: Int,
    private val adapter: AssignmentListAdapter,
    private val item: AssignmentUI2,
) : (AttachmentUI) -> Unit {
    public override fun invoke(attachment: AttachmentUI) {
        when (kind) {
            0 -> {
                val attachments = item.attachments
                // indexOf gives the first equal entry, or -1 if it is absent; both kinds run the
                // same code.
                val index = attachments.indexOf(attachment)
                adapter.attachmentClick.invoke(attachments, index)
                return
            }

            else -> {
                val attachments = item.attachments
                val index = attachments.indexOf(attachment)
                adapter.attachmentClick.invoke(attachments, index)
                return
            }
        }
    }
}
