/*
 * Sends the typed text with every pending and uploaded attachment to the selected thread, logging
 * analytics before the send. Success emits ExistingThread on threadLoadState, a SendError
 * refreshes data, and afterwards all attachment state is cleared.
 */
package app.chat2

import app.chat.SendError
import app.chat.SendSuccess
import app.chat.analytics.SendAttachmentsAnalytics
import app.chat.analytics.SendMessageAnalytics
import app.numbers.orZero
import com.branelor.attachments.ui.models.AttachmentUI
import kotlinx.coroutines.CoroutineScope

class SendMessageWithAttachments(
    private val viewModel: MessagesThreadViewModel,
    private val text: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val allAttachments = mutableListOf<AttachmentUI>()
        // Null lists count as empty, and pending attachments come before uploaded ones: with 2
        // pending and 1 uploaded, the message carries 3 in that order and attachmentCount logs 3.
        val pending = viewModel.pendingAttachments.value ?: emptyList()
        allAttachments.addAll(pending)
        val uploaded = viewModel.uploadedAttachments.value ?: emptyList()
        allAttachments.addAll(uploaded)

        val messageAttachments = allAttachments.map {
            viewModel.mapper.toMessageAttachment(it)
        }

        val classInfo = viewModel.classInfoState.value
        val selectedThread = viewModel.selectedThread.value

        // With no thread selected, the thread id that is logged and sent is an empty string.
        val threadId = selectedThread?.id.orEmpty()
        viewModel.analytics.log(
            SendMessageAnalytics(
                sectionId = classInfo.sectionId,
                threadId = threadId,
                messageType = "MESSAGE_TYPE_DEFAULT"
            ),
            SendAttachmentsAnalytics(
                attachmentCount = messageAttachments.size,
                roomId = classInfo.roomId,
                threadId = selectedThread?.id.orEmpty(),
                totalParticipants = selectedThread?.totalParticipants.orZero().toString(),
                buildingId = classInfo.buildingId,
                senderSource = viewModel.uiSource
            )
        )

        val threadIdFinal = viewModel.selectedThread.value?.id.orEmpty()
        // hasAttachments is passed as true even when both lists are empty.
        when (val result = viewModel.sendMessageUseCase.syncThread(
            threadId = threadIdFinal,
            text = text,
            attachments = messageAttachments,
            hasAttachments = true
        )) {
            SendSuccess -> viewModel.threadLoadState.emit(ThreadOpenMode.ExistingThread)

            is SendError -> {
                viewModel.refreshData()
            }
        }

        // Clearing runs after either outcome, so a failed send also drops the selection; it is
        // skipped only if the send throws.
        viewModel.selectedAttachments.value = emptyList<AttachmentUI>()
        viewModel.pendingAttachments.value = emptyList()
        viewModel.uploadedAttachments.value = emptyList()
        viewModel.draftAttachments.value = emptyList<AttachmentUI>()
        viewModel.fileEvents.value = null
    }
}
