package app.chat.data

import com.branelor.chat.provider.domain.models.Message
import com.branelor.chat.provider.repository.remote.models.ChatThreadAssociationDTO
import com.branelor.chat.provider.repository.remote.models.CreateChatThreadDTO

class CreateThreadWithMessage(
    private val repository: ChatRepository,
    private val message: Message,
    private val updateLastReadAt: Boolean
) {
    suspend operator fun invoke() =
        repository.api.createThread(
            messageId = message.chatThreadId,
            body = CreateChatThreadDTO(
                userId = message.chatThreadId,
                attachmentIds = message.messageAttachments.map { it.id },
                content = message.content,
                association = ChatThreadAssociationDTO(
                    id = message.association.id,
                    type = message.association.type.name,
                    classId = message.association.classId
                ),
                deliveryId = message.deliveryId,
                lastMessageReadAtStrategy = if (updateLastReadAt) "UPDATE_LAST_MESSAGE_READ_AT" else "IGNORE_LAST_MESSAGE_READ_AT"
            )
        )
}
