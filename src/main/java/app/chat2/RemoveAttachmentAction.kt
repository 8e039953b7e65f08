/*
 * Removes one attachment from the thread's attachment list and asks for its deletion under the
 * chat_threads key.
 */
package app.chat2

import com.branelor.attachments.ui.models.AttachmentUI

class RemoveAttachmentAction(
    private val owner: ChatThreadViewModel,
    private val attachment: AttachmentUI
) : suspend () -> Unit {
    // The compiled lambda's form (its continuation, unused here)
    constructor(owner: ChatThreadViewModel, attachment: AttachmentUI, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(owner, attachment)

    override suspend operator fun invoke() {
        val newList = owner.attachmentsLiveData.value.orEmpty().toMutableList()
        // Deletion is requested only if the attachment is in the list, but the list is always
        // written back, so a null value becomes an empty list.
        if (newList.contains(attachment)) {
            newList.remove(attachment)

            // The new list is published only after this deletion call returns.
            owner.deleteAttachmentUseCase.deleteAttachments(
                "chat_threads",
                listOf(attachment.id)
            )
        }
        owner.attachmentsLiveData.value = newList
    }
}
