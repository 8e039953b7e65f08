/*
 * Builds a MessageUI from a stored message and its participant. The record is first converted to a
 * message model, and then each nested part is mapped: association, attachments, flag details and
 * sender. The translation flag is read from the view model's selected thread on every call.
 */
package app.chat2

import com.branelor.chat.ui.models.AssociationUI
import com.branelor.chat.ui.models.FlagDetailsUI
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chat.ui.models.ReporterUI
import com.branelor.chat.ui.models.ThreadUI
import app.util.BooleanUtils
import app.chat.entity.MessageAndParticipant
import domain.MessageType
import app.chat.models.MessageFlagStatus
import app.chat.models.ResolutionType
import mappers.toMessageModel

class MessageUiMapper(
    private val messageAndParticipant: MessageAndParticipant,
    private val mf: MessagesThreadViewModel
) {
    fun mapToMessageUI(): MessageUI {
        val message = toMessageModel(messageAndParticipant)
        // The flag comes from the currently selected thread, not from the message, so every
        // message mapped while that thread is selected gets the same value.
        val isTranslation = BooleanUtils.orFalse((mf.selectedThread.value as ThreadUI?)?.translateMessages)
        val association = message.association
        // Only assignment and PBIS note associations are shown
        val associationUI = when (association.type.ordinal) {
            // Matching on ordinal ties this to the declaration order of the association type enum:
            // ordinal 1 becomes an assignment and 2 a PBIS note, so reordering that enum changes
            // the mapping.
            1 -> AssociationUI.AssignmentUI(association.id, association.title)
            2 -> AssociationUI.PbisNoteUI(association.id, association.title)
            else -> null
        }
        // Each attachment is mapped with the message's createdAt, so attachments carry the message
        // time.
        val attachmentUI = message.messageAttachments.map { ChatMapper.toAttachmentUIAt(it, message.createdAt) }
        val isFlagged = message.isFlagged
        // Both enum-valued fields go through the same helper, which is given the enum class, the
        // raw value and that enum's UNSPECIFIED constant; the result is then cast back to the
        // enum.
        val flagDetails = FlagDetailsUI(
            status = android.support.v4.media.session.c_2.n0(
                MessageFlagStatus::class,
                message.flagDetails.status,
                MessageFlagStatus.MESSAGE_FLAG_STATUS_UNSPECIFIED
            ) as MessageFlagStatus,
            messageFlagId = message.flagDetails.messageFlagId,
            reportedBy = ReporterUI(
                firstName = message.flagDetails.reportedBy.firstName,
                friendlyId = message.flagDetails.reportedBy.friendlyId,
                id = message.flagDetails.reportedBy.id,
                lastName = message.flagDetails.reportedBy.lastName,
                userId = message.flagDetails.reportedBy.userId
            ),
            resolvedAt = message.flagDetails.resolvedAt,
            resolutionType = android.support.v4.media.session.c_2.n0(
                ResolutionType::class,
                message.flagDetails.resolutionType,
                ResolutionType.RESOLUTION_TYPE_UNSPECIFIED
            ) as ResolutionType
        )
        // A message with no type is shown as the default type.
        val messageType = message.messageType ?: MessageType.MESSAGE_TYPE_DEFAULT

        return MessageUI(
            messageDeliveryId = message.deliveryId,
            id = message.id,
            content = message.content,
            translatedContent = message.translation.translatedContent,
            chatThreadId = message.chatThreadId,
            status = message.status,
            createdAt = message.createdAt,
            createdBy = ChatMapper.toRecipientUI(message.createdBy),
            association = associationUI,
            messageAttachments = attachmentUI,
            isFlagged = isFlagged,
            isTranslation = isTranslation,
            flagDetails = flagDetails,
            messageType = messageType,
            markAsRead = message.markAsRead,
            visibility = message.visibility,
            originalMessageId = message.translation.originalMessageId
        )
    }
}
