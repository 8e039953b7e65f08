/*
 * Converts chat data between DTO or domain models and UI models, in both directions. Participant
 * roles travel as string resource ids on the UI side and as type strings on the data side, through
 * participantTypeToRole and roleToParticipantType. Messages round-trip through toMessageUI and
 * toMessage, with flag status and resolution type written back by enum name. The object keeps no
 * state, so any method can be called in any order.
 */
package app.chat2

import android.support.v4.media.session.c_2
import app.chat.dto.ChatThread
import app.chat.dto.Participant
import app.chat.dto.Translation
import app.chat.models.MessageFlagStatus
import app.chat.models.ParticipantUI
import app.chat.models.ResolutionType
import com.branelor.attachments.provider.domain.models.Attachment
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.chat.provider.domain.models.FlagDetails
import com.branelor.chat.provider.domain.models.Message
import com.branelor.chat.provider.domain.models.MessageAttachment
import com.branelor.chat.provider.domain.models.Reporter
import com.branelor.chat.ui.models.FlagDetailsUI
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chat.ui.models.RecipientUI
import com.branelor.chat.ui.models.ReporterUI
import com.branelor.chat.ui.models.ThreadUI
import com.branelor.chippewahillsmi.R

/**
 * A single stateless instance shared by every caller.
 */
object ChatMapper {
    /**
     * Whatever value is passed, the call returns this same object, so ChatMapper() and
     * ChatMapper(0) both give the one shared instance.
     */
    operator fun invoke(variant: Int = 0) = this // ProviderFactory builds it as the release build's class: ChatMapper(), ChatMapper(0)
    /**
     * Same result as toParticipant.
     */
    fun toParticipantUi(participant: Participant) = toParticipant(participant)
    /**
     * The role comes from participantTypeToRole. The participant's email and wards are not passed
     * into ParticipantUI.
     */
    fun toParticipant(participant: Participant) = ParticipantUI(
        id = participant.userId,
        firstName = participant.firstName,
        lastName = participant.lastName,
        avatar = participant.avatarUrl,
        role = participantTypeToRole(participant.participantType),
        lastMessageReadAt = participant.lastMessageReadAt
    )


    /**
     * Each participant is mapped with toParticipant. attachmentCount arrives as text: "3" becomes
     * 3, and a non-numeric value such as "n/a" becomes 0 rather than throwing.
     */
    fun toThreadUI(chatThread: ChatThread) = ThreadUI(
        id = chatThread.id,
        participants = chatThread.participants.map { toParticipant(it) },
        threadType = chatThread.threadType,
        lastMessageReadAt = chatThread.lastMessageReadAt,
        title = chatThread.title,
        showTranslateBanner = chatThread.showTranslateBanner,
        totalParticipants = chatThread.totalParticipants,
        attachmentCount = chatThread.attachmentCount.toIntOrNull() ?: 0,
        hasUnreadMessages = chatThread.unreadMessages
    )

    /**
     * Only publicUrl is carried into the UI url. The presigned URL is not used here.
     */
    fun toAttachmentUI(attachment: Attachment) = AttachmentUI(
        id = attachment.id, url = attachment.publicUrl, fileName = attachment.fileName, mimeType = attachment.mimeType,
        isFlagged = attachment.isFlagged, thumbnail = attachment.thumbnail
    )

    /**
     * The single UI url fills both publicUrl and presignedUrl, and the thumbnail is not passed
     * back. So Attachment to UI and back keeps publicUrl but replaces presignedUrl with it.
     */
    fun toAttachment(attachment: AttachmentUI) = Attachment(
        id = attachment.id, publicUrl = attachment.url, presignedUrl = attachment.url, fileName = attachment.fileName,
        mimeType = attachment.mimeType, isFlagged = attachment.isFlagged
    )

    /**
     * The createdAt comes from the message that carries the attachment; toMessageUI passes
     * message.createdAt for every attachment of that message.
     */
    fun messageAttachmentToAttachmentUI(attachment: MessageAttachment, createdAt: String) = AttachmentUI(
        id = attachment.id, url = attachment.url, fileName = attachment.fileName, mimeType = attachment.mimeType,
        createdAt = createdAt, isFlagged = attachment.isFlagged, thumbnail = attachment.thumbnail
    )

    /**
     * The reverse of messageAttachmentToAttachmentUI; createdAt and thumbnail are not carried
     * back.
     */
    fun toMessageAttachment(attachment: AttachmentUI) = MessageAttachment(
        id = attachment.id,
        fileName = attachment.fileName,
        url = attachment.url,
        isFlagged = attachment.isFlagged,
        mimeType = attachment.mimeType,
    )

    /**
     * Both "PARTICIPANT_TYPE_STAFF" and lowercase "staff" map to the staff resource. Any other
     * string, known or not, falls to the student resource.
     */
    fun participantTypeToRole(participantType: String) = when (participantType) {
        "PARTICIPANT_TYPE_STAFF", "staff" -> R.string.staff
        "PARTICIPANT_TYPE_GUARDIAN" -> R.string.guardian
        else -> R.string.student
    }

    /**
     * The inverse of participantTypeToRole, keyed by resource id. A "staff" type comes back as
     * "PARTICIPANT_TYPE_STAFF", and an unrecognised type comes back as "PARTICIPANT_TYPE_STUDENT".
     */
    private fun roleToParticipantType(role: Int) = when (role) {
        R.string.staff -> "PARTICIPANT_TYPE_STAFF"
        R.string.guardian -> "PARTICIPANT_TYPE_GUARDIAN"
        else -> "PARTICIPANT_TYPE_STUDENT"
    }

    /**
     * Rebuilds a message author for toMessage. Only the participant type is normalised, and email
     * and wards are kept.
     */
    private fun recipientToParticipant(recipientUI: RecipientUI) = Participant(
        userId = recipientUI.userId,
        firstName = recipientUI.firstName,
        lastName = recipientUI.lastName,
        avatarUrl = recipientUI.avatarUrl,
        email = recipientUI.email,
        participantType = roleToParticipantType(recipientUI.role),
        wards = recipientUI.wards
    )

    /**
     * Same result as toRecipientUI.
     */
    fun mapToRecipientUI(participant: Participant) = toRecipientUI(participant)
    /**
     * Unlike toParticipant, this keeps email and wards, so recipientToParticipant can rebuild the
     * participant from it.
     */
    fun toRecipientUI(participant: Participant) = RecipientUI(
        userId = participant.userId,
        firstName = participant.firstName,
        lastName = participant.lastName,
        avatarUrl = participant.avatarUrl,
        email = participant.email,
        role = participantTypeToRole(participant.participantType),
        wards = participant.wards
    )

    /** A stored or received message as the thread's list shows it (as ChatThreadViewModel maps its messages). */
    fun toMessageUI(message: Message) = MessageUI(
        deliveryId = message.deliveryId,
        id = message.id,
        content = message.content,
        contentTranslation = message.translation.content,
        chatThreadId = message.chatThreadId,
        status = message.status,
        createdAt = message.createdAt,
        createdBy = toRecipientUI(message.createdBy),
        messageAttachments = message.messageAttachments.map { messageAttachmentToAttachmentUI(it, message.createdAt) },
        isFlagged = message.isFlagged,
        flagDetails = FlagDetailsUI(
            status = c_2.n0(MessageFlagStatus::class, message.flagDetails.status, MessageFlagStatus.MESSAGE_FLAG_STATUS_UNSPECIFIED),
            messageFlagId = message.flagDetails.messageFlagId,
            reportedBy = ReporterUI(
                message.flagDetails.reportedBy.firstName,
                message.flagDetails.reportedBy.friendlyId,
                message.flagDetails.reportedBy.id,
                message.flagDetails.reportedBy.lastName,
                message.flagDetails.reportedBy.userId
            ),
            resolvedAt = message.flagDetails.resolvedAt,
            resolutionType = c_2.n0(ResolutionType::class, message.flagDetails.resolutionType, ResolutionType.RESOLUTION_TYPE_UNSPECIFIED)
        ),
        markAsRead = message.markAsRead,
        visibility = message.visibility,
        translationLanguage = message.translation.language,
    )

    /**
     * The reverse of toMessageUI. Reporter takes id first while ReporterUI takes firstName first,
     * so the positional arguments must follow each constructor's own order. Flag status and
     * resolution type are stored by enum name, for example "MESSAGE_FLAG_STATUS_UNSPECIFIED".
     * markAsRead and visibility are not passed to Message.
     */
    fun toMessage(message: MessageUI) = Message(
        id = message.id,
        deliveryId = message.deliveryId,
        chatThreadId = message.chatThreadId,
        createdAt = message.createdAt,
        createdBy = recipientToParticipant(message.createdBy),
        messageAttachments = message.messageAttachments.map { toMessageAttachment(it) },
        content = message.content,
        status = message.status,
        isFlagged = message.isFlagged,
        flagDetails = FlagDetails(
            reportedBy = Reporter(
                message.flagDetails.reportedBy.id,
                message.flagDetails.reportedBy.firstName,
                message.flagDetails.reportedBy.friendlyId,
                message.flagDetails.reportedBy.lastName,
                message.flagDetails.reportedBy.userId
            ),
            status = message.flagDetails.status.name,
            messageFlagId = message.flagDetails.messageFlagId,
            resolvedAt = message.flagDetails.resolvedAt,
            resolutionType = message.flagDetails.resolutionType.name
        ),
        translation = Translation(
            message.contentTranslation,
            message.translationLanguage
        )
    )

}
