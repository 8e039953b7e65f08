/*
 * Observer callback that pushes a new attachment list into the sender box, as images or as
 * documents depending on kind.
 */
package app.chat2

import app.ui.screens.ChatThreadBinding
import com.branelor.chat.ui.senderbox.SenderCenterBox

class AttachmentListObserver(
    private val binding: ChatThreadBinding,
    private val kind: Int // 0=image, 1=document
) : Function1<Object, Object> {

    override fun invoke(value: Object): Object {
        @Suppress("UNCHECKED_CAST")
        val attachments = value as List<com.branelor.attachments.ui.models.AttachmentUI>
        when (kind) {
            0 -> (binding.senderBox as SenderCenterBox).setImages(attachments)
            else -> (binding.senderBox as SenderCenterBox).setDocuments(attachments)
        }
        // Unit is cast to Object to fit the Function1<Object, Object> signature.
        return Unit as Object
    }
}
