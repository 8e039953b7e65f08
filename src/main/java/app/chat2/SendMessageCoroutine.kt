package app.chat2

import app.chat.analytics.MessageSentParams
import app.chat.analytics.MessageSentProperties
import app.chat.data.SendMessageResult
import app.extensions.orZero
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.chat.ui.models.MessageUI

class SendMessageCoroutine(private val viewModel: MessagesThreadViewModel, private val uiMessage: MessageUI) {

     suspend operator fun invoke() {
        val message = viewModel.mapper.toMessage(uiMessage.copy(status = 1))
        viewModel.messagesThreadRepository.insertMessage(message)
        val attachments = arrayListOf<AttachmentUI>()
        attachments.addAll(viewModel.selectedAttachments.value ?: emptyList())
        attachments.addAll(viewModel.pendingAttachments.value ?: emptyList())
        val messageAttachments = attachments.map {
            viewModel.mapper.toMessageAttachment(it)
        }
        val params = MessageSentParams(
            viewModel.classDetails.value.classId,
            viewModel.selectedThread.value?.id ?: "",
            uiMessage.messageType.name
        )
        val properties = MessageSentProperties(
            messageAttachments.size.orZero(),
            viewModel.classDetails.value.className,
            message.chatThreadId.substringBefore(":"),
            viewModel.selectedThread.value?.totalParticipants?.orZero().toString(),
            viewModel.classDetails.value.sectionName,
            viewModel.threadTitle
        )
        viewModel.analytics.messageSent(params, properties)
        when (viewModel.messageSender.sendMessage(message)) {
            is SendMessageResult.Error -> viewModel.onSendMessageError()
            SendMessageResult.Success -> Unit
        }
    }

}
