/*
 * Converts chat data between three shapes: server DTOs from the chat provider, the app's models
 * (ChatThread, Chat, ChatThreadMessagesList, Message, Participant), and the device's database
 * entities. The instance methods read server DTOs that may be null, filling any missing field with
 * an empty string, false or zero instead of failing. They nest: thread and message-page
 * conversions call toMessage and toParticipant for each item. The companion functions cover the
 * database side: toMessageDto and toParticipantDto write models into entities, and toMessageModel
 * and toParticipantModel read them back. The mapper holds no state, so its methods can be called
 * in any order.
 */
package app.chat.mapper

import app.chat.data2.ChatEntity
import app.chat.dto.Association
import app.chat.dto.ChatThread
import app.chat.dto.ChatThreadMessagesList
import app.chat.dto.MessageType
import app.chat.dto.Participant
import app.chat.dto.ResourceType
import app.chat.dto.Translation
import app.chat.entity.AssociationEntity
import app.chat.entity.AttachmentEntity
import app.chat.entity.FlagDetailsEntity
import app.chat.entity.MessageAndParticipant
import app.chat.entity.MessageEntity
import app.chat.entity.ParticipantEntity
import app.chat.entity.ReporterEntity
import app.core.intOrZero
import app.core.longOrZero
import app.core.toEpochMillis
import app.util.orFalse
import app.util.orFalseSafe
import com.branelor.chat.provider.domain.models.FlagDetails
import com.branelor.chat.provider.domain.models.Message
import com.branelor.chat.provider.domain.models.MessageAttachment
import com.branelor.chat.provider.domain.models.Reporter
import com.branelor.chat.provider.repository.remote.models.ChatThreadDTO
import com.branelor.chat.provider.repository.remote.models.ChatThreadMessagesDTO
import com.branelor.chat.provider.repository.remote.models.MessageDTO
import com.branelor.chat.provider.repository.remote.models.ParticipantDTO

/**
 * Has no fields. The server conversions need an instance, while the database conversions sit in
 * the companion and can be called without one, as the entity-based toChat does with
 * toParticipantModel.
 */
class MessageMapper {

    /**
     * A null response gives a thread whose fields are all empty or zero. lastMessageReadAt belongs
     * to the participant whose userId matches userId; if that user is not listed, it falls back
     * through longOrZero. Participants are mapped with an empty list, so a guardian's wards can
     * come only from that DTO's own wards field.
     */
    fun toChatThread(response : ChatThreadDTO? , userId : String) = ChatThread(
        id = response?.id.orEmpty(),
        termId = response?.termId.orEmpty(),
        classId = response?.classId.orEmpty(),
        channel = response?.channel.orEmpty(),
        title = response?.title.orEmpty(),
        attachmentCount = response?.attachmentCount.orEmpty(),
        lastMessageSent = toMessage(response?.lastMessageSent),
        participants = response?.participants?.map { toParticipant(it, emptyList()) }.orEmpty(),
        unreadMessages = response?.unreadMessages.orFalseSafe(),
        unreadMessagesCount = response?.unreadMessagesCount.intOrZero(),
        totalParticipants = response?.totalParticipantsCount.intOrZero(),
        flaggedMessageCount = response?.flaggedMessageCount.intOrZero(),
        createdBy = response?.createdBy.orEmpty(),
        lastMessageReadAt = response?.participants?.firstOrNull{it.userId == userId}?.lastMessageReadAt.longOrZero(),
        showTranslateBanner = response?.showTranslateBanner.orFalseSafe()
    )

    /** A thread of the device copy (the chats table with its participants) as the threads list models it. */
    fun toChat(entity: ChatEntity, participants: List<ParticipantEntity>, userId: String): app.chat.dto.Chat =
        app.chat.dto.Chat(
            id = entity.id,
            termId = entity.termId,
            classId = entity.classId,
            channel = entity.channel,
            title = entity.title,
            attachmentCount = entity.attachmentCount.toString(),
            lastMessageSent = entity.lastMessage,
            participants = ArrayList(participants.map { toParticipantModel(it) }),
            lastMessageSentAt = entity.sentAt,
            unreadMessages = entity.unreadMessages,
            unreadMessagesCount = entity.unreadMessagesCount,
            totalParticipants = entity.totalParticipants,
            flaggedMessageCount = entity.flaggedMessage,
            isFlagged = entity.isFlagged,
            wards = emptyList(),
            sentBy = entity.sentBy,
            threadType = entity.threadType,
            lastMessageReadAt = entity.lastMessageReadAt,
            translateMessages = participants.firstOrNull { it.userId == userId && it.threadId == entity.id }?.translateMessages ?: false,
            showTranslateBanner = entity.showTranslateBanner,
            resolutionType = entity.resolutionType,
            flagStatus = entity.flagStatus,
            visibility = entity.visibility
        )

    /** A thread from the server as the threads list models it ([app.chat.dto.Chat]; ChatFetchUseCase). */
    fun toChat(response: ChatThreadDTO?, userId: String): app.chat.dto.Chat {
        // Read once so that the mapped list and the lookup of the current user both use the same
        // list.
        val participants = response?.participants.orEmpty()
        // The current user's own entry, or the first one if the user appears twice. It is null
        // when the user is not in the thread, and then lastMessageReadAt and translateMessages
        // fall back to their defaults.
        val self = participants.firstOrNull { it.userId == userId }
        // Unlike the entity-based toChat, isFlagged is derived here: a flaggedMessageCount of 2
        // gives true, while a missing count becomes 0 and gives false. threadType defaults to
        // "THREAD_TYPE_DEFAULT" and attachmentCount to "0". resolutionType, flagStatus and
        // visibility are always empty strings, and wards is always an empty list.
        return app.chat.dto.Chat(
            id = response?.id.orEmpty(),
            termId = response?.termId.orEmpty(),
            classId = response?.classId.orEmpty(),
            channel = response?.channel.orEmpty(),
            title = response?.title.orEmpty(),
            attachmentCount = response?.attachmentCount ?: "0",
            lastMessageSent = response?.lastMessageSent?.content.orEmpty(),
            participants = ArrayList(participants.map { toParticipant(it, emptyList()) }),
            lastMessageSentAt = response?.lastMessageSent?.createdAt.orEmpty(),
            unreadMessages = response?.unreadMessages.orFalseSafe(),
            unreadMessagesCount = response?.unreadMessagesCount.intOrZero(),
            totalParticipants = response?.totalParticipantsCount.intOrZero(),
            flaggedMessageCount = response?.flaggedMessageCount.intOrZero(),
            isFlagged = response?.flaggedMessageCount.intOrZero() > 0,
            wards = emptyList(),
            sentBy = response?.createdBy.orEmpty(),
            threadType = response?.threadType ?: "THREAD_TYPE_DEFAULT",
            lastMessageReadAt = self?.lastMessageReadAt.longOrZero(),
            translateMessages = self?.translateMessages.orFalseSafe(),
            showTranslateBanner = response?.showTranslateBanner.orFalseSafe(),
            resolutionType = "",
            flagStatus = "",
            visibility = ""
        )
    }

    /**
     * The defaults differ when meta is absent: totalCount becomes 0 but totalPages becomes 1, so
     * such a response reads as a single empty page. Missing page tokens become empty strings, so
     * callers test for emptiness rather than null.
     */
    fun toChatThreadMessages(response : ChatThreadMessagesDTO?) = ChatThreadMessagesList(
        messages = ArrayList(response?.messages.orEmpty().map { toMessage(it) }),
        previousPageToken = response?.previousPageToken.orEmpty(),
        nextPageToken = response?.nextPageToken.orEmpty(),
        totalCount = response?.meta?.totalItems?.toInt() ?: 0,
        totalPages = response?.meta?.totalPages?.toInt() ?: 1,
        participants = ArrayList(response?.participants?.map { toParticipant(it, emptyList()) }.orEmpty())
    )

    /**
     * A null response still yields a complete Message with empty fields. Note that association
     * uses a plain let, so an Association is always built. Its type string is matched against
     * ResourceType names, and valueOf throws on unknown names, so runCatching turns a missing or
     * unknown type such as "QUIZ" into RESOURCE_TYPE_UNSPECIFIED. For an attachment's thumbnail,
     * find takes the first entry named "thumbnail"; if there is none, the thumbnail is empty.
     */
    fun toMessage(response: MessageDTO?): Message {
        // Every message built from the server gets status 3. Only the exact string
        // "MESSAGE_TYPE_BROADCAST" maps to the broadcast type; any other value, including null,
        // maps to the default type. Translation takes its content first and its language second.
        return Message(
            id = response?.id.orEmpty(),
            deliveryId = response?.deliveryId.orEmpty(),
            chatThreadId = response?.chatThreadId.orEmpty(),
            createdAt = response?.createdAt.orEmpty(),
            createdBy = toParticipant(response?.createdBy, emptyList()),
            association = response?.association.let { association ->
                Association(
                    id = association?.id.orEmpty(),
                    title = association?.text.orEmpty(),
                    type = runCatching { ResourceType.valueOf(association?.type ?: ResourceType.RESOURCE_TYPE_UNSPECIFIED.name) }.getOrDefault(ResourceType.RESOURCE_TYPE_UNSPECIFIED)
                )
            },
            isFlagged = response?.isFlagged.orFalse(),
            // Attachments take the flag state of the message they belong to
            messageAttachments = response?.attachments.orEmpty().map { attachment ->
                com.branelor.chat.provider.domain.models.MessageAttachment(
                    id = attachment?.id.orEmpty(),
                    altText = attachment?.altText.orEmpty(),
                    fileName = attachment?.fileName.orEmpty(),
                    mimeType = attachment?.mimeType.orEmpty(),
                    url = attachment?.url.orEmpty(),
                    isFlagged = response?.isFlagged.orFalse(),
                    thumbnail = attachment?.thumbnails?.find { it.name == "thumbnail" }?.url.orEmpty()
                )
            },
            content = response?.content.orEmpty(),
            status = 3,
            flagDetails = FlagDetails(
                messageFlagId = response?.flagDetails?.messageFlagId.orEmpty(),
                status = response?.flagDetails?.status.orEmpty(),
                resolvedAt = response?.flagDetails?.resolvedAt.orEmpty(),
                resolutionType = response?.flagDetails?.resolutionType.orEmpty(),
                reportedBy = Reporter(
                    id = response?.flagDetails?.reportedBy?.id.orEmpty(),
                    userId = response?.flagDetails?.reportedBy?.userId.orEmpty(),
                    friendlyId = response?.flagDetails?.reportedBy?.friendlyId.orEmpty(),
                    firstName = response?.flagDetails?.reportedBy?.firstName.orEmpty(),
                    lastName = response?.flagDetails?.reportedBy?.lastName.orEmpty(),
                )
            ),
            messageType = if (response?.messageType == "MESSAGE_TYPE_BROADCAST") MessageType.MESSAGE_TYPE_BROADCAST else MessageType.MESSAGE_TYPE_DEFAULT ,
            visibility =  response?.visibility.orEmpty(),
            translation = Translation(
                response?.translated?.content.orEmpty() ,
                response?.translated?.language.orEmpty()
            )

        )
    }

    /**
     * The participants list is searched only to derive wards for a guardian who has none listed.
     * Guardians are mapped recursively with an empty list, so their own derived wards stay empty.
     * Every call in this file passes an empty list, so for these callers the derived-wards branch
     * yields an empty string.
     */
    fun toParticipant(response: ParticipantDTO?, participants: List<ParticipantDTO>): Participant {
        return Participant(
            id = response?.id.orEmpty(),
            userId = response?.userId.orEmpty(),
            firstName = response?.firstName.orEmpty(),
            lastName = response?.lastName.orEmpty(),
            avatarUrl = response?.avatarUrl.orEmpty(),
            email = response?.email.orEmpty(),
            participantType = response?.participantType.orEmpty(),
            guardians = response?.guardians?.map { toParticipant(it, emptyList()) }.orEmpty(),
            // Without explicit wards, a guardian's wards are the participants listing them as guardian
            wards = response?.wards?.map {
                "${it.firstName}" + " " + "${it.lastName}"
            }.orEmpty().let { wardsList ->
                if (wardsList.isEmpty()) {
                    // Both the "PARTICIPANT_TYPE_GUARDIAN" and "guardian" spellings count as a
                    // guardian here. A non-guardian with no listed wards gets an empty string.
                    if (response?.participantType == "PARTICIPANT_TYPE_GUARDIAN" || response?.participantType == "guardian") {
                        // Finds each participant whose guardians include this participant's id. If
                        // none match, takeIf gives null and orEmpty turns it into an empty string.
                        participants.filter { it.guardians.orEmpty().any { it.id == response?.id } }
                            .takeIf { it.isNotEmpty() }
                            ?.joinToString { "${it.firstName}+ ${it.lastName}" }
                            .orEmpty()
                    } else ""
                } else {
                    // Listed wards always win over derived ones. For example, Ann Lee and Bo Kim
                    // become "Ann Lee, Bo Kim".
                    wardsList.joinToString(", ")
                }
            },
            lastMessageReadAt = response?.lastMessageReadAt.longOrZero(),
            translateMessages = response?.translateMessages.orFalse()
        )
    }

    /** A thread as stored in the `chats` table (its last message only as text and time); null gives an empty thread. */
    fun fromChatThreadEntity(entity: ChatEntity?) = ChatThread(
        id = entity?.id.orEmpty(),
        termId = entity?.termId.orEmpty(),
        classId = entity?.classId.orEmpty(),
        channel = entity?.channel.orEmpty(),
        title = entity?.title.orEmpty(),
        attachmentCount = entity?.attachmentCount?.toString().orEmpty(),
        lastMessageSent = Message(
            chatThreadId = entity?.id.orEmpty(),
            content = entity?.lastMessage.orEmpty(),
            createdAt = entity?.sentAt.orEmpty(),
            status = 3,
            flagDetails = FlagDetails(status = entity?.flagStatus.orEmpty(), resolutionType = entity?.resolutionType.orEmpty()),
            visibility = entity?.visibility.orEmpty()
        ),
        participants = emptyList(),
        unreadMessages = entity?.unreadMessages.orFalse(),
        unreadMessagesCount = entity?.unreadMessagesCount.intOrZero(),
        totalParticipants = entity?.totalParticipants.intOrZero(),
        flaggedMessageCount = entity?.flaggedMessage.intOrZero(),
        createdBy = entity?.sentBy.orEmpty(),
        threadType = entity?.threadType.orEmpty(),
        lastMessageReadAt = entity?.lastMessageReadAt.longOrZero(),
        showTranslateBanner = entity?.showTranslateBanner.orFalse()
    )

    /**
     * The database conversions. Message rows and participant rows are stored separately and are
     * paired again on read through MessageAndParticipant.
     */
    companion object {
        // 0L goes to the entity's first constructor argument. messageId prefers the deliveryId and
        // falls back to the server id when deliveryId is empty, while backendId always holds the
        // server id. For example, deliveryId "" with id "m1" stores messageId "m1", so
        // toMessageModel reads it back with deliveryId "m1". Only the sender's userId is stored;
        // the rest of the sender comes from the participant joined on read. Enums are stored by
        // name, and the flag id goes into both flagId and flagDetails.messageFlagId.
        fun toMessageDto(response: Message) = MessageEntity(
            0L,
            messageId = response.deliveryId.takeIf { it.isNotEmpty() } ?: response.id,
            backendId = response.id,
            chatThreadId = response.chatThreadId,
            content = response.content,
            createdAt = response.createdAt,
            attachments = response.messageAttachments.map {
                // Each attachment keeps its own isFlagged value. After toMessage, that value
                // equals the flag of its message.
                AttachmentEntity(
                    id = it.id,
                    altText = it.altText,
                    fileName = it.fileName,
                    mimeType = it.mimeType,
                    url = it.url,
                    isFlagged = it.isFlagged,
                    thumbnail = it.thumbnail
                )
            },
            association = AssociationEntity(
                id = response.association.id,
                title = response.association.title,
                type = response.association.type.name
            ),
            status = response.status,
            createdBy = response.createdBy.userId,
            isFlagged = response.isFlagged,
            flagId = response.flagDetails.messageFlagId,
            flagDetails = FlagDetailsEntity(
                status = response.flagDetails.status,
                messageFlagId = response.flagDetails.messageFlagId,
                resolvedAt = response.flagDetails.resolvedAt,
                resolutionType = response.flagDetails.resolutionType,
                reportedBy = ReporterEntity(
                    id = response.flagDetails.reportedBy.id,
                    friendlyId = response.flagDetails.reportedBy.friendlyId,
                    userId = response.flagDetails.reportedBy.userId,
                    firstName = response.flagDetails.reportedBy.firstName,
                    lastName = response.flagDetails.reportedBy.lastName,
                )
            ),
            messageType = if (response.messageType == MessageType.MESSAGE_TYPE_BROADCAST) {
                "MESSAGE_TYPE_BROADCAST"
            } else {
                "MESSAGE_TYPE_DEFAULT"
            },
            visibility = response.visibility,
            translatedContent = response.translation.content ,
            translatedLanguage = response.translation.language
        )

        // The inverse of toMessageDto. A null input gives an empty Message. createdBy comes from
        // the joined participant, and guardians come back empty. A stored association type that is
        // empty or unknown fails valueOf and becomes RESOURCE_TYPE_UNSPECIFIED. status is returned
        // exactly as stored.
        fun toMessageModel(messageAndParticipant: MessageAndParticipant?) = Message(
            id = messageAndParticipant?.message?.backendId.orEmpty(),
            deliveryId = messageAndParticipant?.message?.messageId.orEmpty(),
            content = messageAndParticipant?.message?.content.orEmpty(),
            chatThreadId = messageAndParticipant?.message?.chatThreadId.orEmpty(),
            createdAt = messageAndParticipant?.message?.createdAt.orEmpty(),
            createdBy = toParticipantModel(messageAndParticipant?.participant),
            messageAttachments = messageAndParticipant?.message?.attachments.orEmpty().map { attachmentEntity ->
                MessageAttachment(
                    id = attachmentEntity.id,
                    altText = attachmentEntity.altText,
                    fileName = attachmentEntity.fileName,
                    mimeType = attachmentEntity.mimeType,
                    url = attachmentEntity.url,
                    isFlagged = attachmentEntity.isFlagged,
                    thumbnail = attachmentEntity.thumbnail
                )
            },
            association = Association(
                id = messageAndParticipant?.message?.association?.id.orEmpty(),
                title = messageAndParticipant?.message?.association?.title.orEmpty(),
                type = runCatching { ResourceType.valueOf(messageAndParticipant?.message?.association?.type.orEmpty()) }.getOrDefault(ResourceType.RESOURCE_TYPE_UNSPECIFIED)
            ),
            status = messageAndParticipant?.message?.status.intOrZero(),
            isFlagged = messageAndParticipant?.message?.isFlagged.orFalse(),
            flagDetails = FlagDetails(
                messageFlagId = messageAndParticipant?.message?.flagId.orEmpty(),
                status = messageAndParticipant?.message?.flagDetails?.status.orEmpty(),
                resolvedAt = messageAndParticipant?.message?.flagDetails?.resolvedAt.orEmpty(),
                resolutionType = messageAndParticipant?.message?.flagDetails?.resolutionType.orEmpty(),
                reportedBy = Reporter(
                    id = messageAndParticipant?.message?.flagDetails?.reportedBy?.id.orEmpty(),
                    friendlyId = messageAndParticipant?.message?.flagDetails?.reportedBy?.friendlyId.orEmpty(),
                    userId = messageAndParticipant?.message?.flagDetails?.reportedBy?.userId.orEmpty(),
                    firstName = messageAndParticipant?.message?.flagDetails?.reportedBy?.firstName.orEmpty(),
                    lastName = messageAndParticipant?.message?.flagDetails?.reportedBy?.lastName.orEmpty(),
                )
            ),
            messageType = if (messageAndParticipant?.message?.messageType == "MESSAGE_TYPE_BROADCAST") MessageType.MESSAGE_TYPE_BROADCAST else MessageType.MESSAGE_TYPE_DEFAULT,
            // Read once every other participant's receipt is newer than the message
            markAsRead = messageAndParticipant?.readReceipts?.takeIf { it.isNotEmpty() }
                ?.filter { it.userId != messageAndParticipant?.participant?.userId.orEmpty() }
                ?.all {
                    // The sender's own receipts are removed first, and each remaining receipt must
                    // be strictly later than createdAt in epoch millis. For example, with
                    // createdAt at 1000 ms, receipts at 1500 and 900 give false. With no receipts
                    // at all, takeIf gives null and the result is false. With only the sender's
                    // own receipts, the filtered list is empty and all returns true.
                    it.readAtTimestamp > messageAndParticipant?.message?.createdAt.toEpochMillis()
                        .longOrZero()
                }.orFalse() ,
            visibility = messageAndParticipant?.message?.visibility.orEmpty() ,
            translation = Translation(
                messageAndParticipant?.message?.translatedContent.orEmpty() ,
                messageAndParticipant?.message?.translatedLanguage.orEmpty()
            )
        )

        // threadId ties the row to its thread, so the same user in two threads gives two rows.
        // Guardians are not stored; only the resolved wards string is kept.
        fun toParticipantDto(
            threadId: String,
            response: Participant,
            participants: List<Participant>,
        ) = ParticipantEntity(
            userId = response.userId,
            threadId = threadId,
            id = response.id,
            firstName = response.firstName,
            lastName = response.lastName,
            email = response.email,
            avatarUrl = response.avatarUrl,
            type = response.participantType,
            translateMessages = response.translateMessages,
            wards = response.wards.ifEmpty {
                // Only the exact "PARTICIPANT_TYPE_GUARDIAN" type qualifies here. A participant
                // typed "guardian" with no wards stores an empty string.
                if (response.participantType == "PARTICIPANT_TYPE_GUARDIAN") {
                    // Searches the thread's participants for those listing this guardian's id.
                    // joinToString's default ", " separator turns Ann Lee and Bo Kim into "Ann
                    // Lee, Bo Kim". If nobody matches, the result is an empty string.
                    participants.filter { it.guardians.any { it.id == response.id } }
                        .takeIf { it.isNotEmpty() }
                        ?.joinToString { "${it.firstName} ${it.lastName}" }
                        .orEmpty()
                } else ""
            },
        )

        // A null entity gives an empty participant. guardians is always empty because the entity
        // does not keep them, while wards comes back as the stored joined string.
        fun toParticipantModel(participant: ParticipantEntity?) = Participant(
            id = participant?.id.orEmpty(),
            userId = participant?.userId.orEmpty(),
            firstName = participant?.firstName.orEmpty(),
            lastName = participant?.lastName.orEmpty(),
            email = participant?.email.orEmpty(),
            avatarUrl = participant?.avatarUrl.orEmpty(),
            participantType = participant?.type.orEmpty(),
            guardians = emptyList(),
            wards = participant?.wards.orEmpty(),
            translateMessages = participant?.translateMessages.orFalse()
        )
    }
}
