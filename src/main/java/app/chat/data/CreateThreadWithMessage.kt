/*
 * Builds a CreateChatThreadDTO from a domain Message and sends it through
 * repository.api.createThread, returning that call's result.
 */
package app.chat.data

import com.branelor.chat.provider.domain.models.Message
import com.branelor.chat.provider.repository.remote.models.ChatThreadAssociationDTO
import com.branelor.chat.provider.repository.remote.models.CreateChatThreadDTO

class CreateThreadWithMessage(
    private val repository: ChatRepository,
    private val message: Message,
    private val updateLastReadAt: Boolean
) {
    /**
     * The thread id is sent as the chatThreadId argument and inside the body. Attachments are
     * reduced to their ids, and the association type is sent by its enum name. updateLastReadAt
     * picks one of two literal flags, for example true sends UPDATE_LAST_MESSAGE_READ_AT.
     */
    suspend operator fun invoke() =
        repository.api.createThread(
            chatThreadId = message.chatThreadId,
            body = CreateChatThreadDTO(
                chatThreadId = message.chatThreadId,
                attachmentsIds = message.messageAttachments.map { it.id },
                content = message.content,
                chatThreadAssociationDTO = ChatThreadAssociationDTO(
                    id = message.association.id,
                    type = message.association.type.name,
                    classId = message.association.classId
                ),
                deliveryId = message.deliveryId,
                updateLastMessageReadAt = if (updateLastReadAt) "UPDATE_LAST_MESSAGE_READ_AT" else "IGNORE_LAST_MESSAGE_READ_AT"
            )
        )
}
