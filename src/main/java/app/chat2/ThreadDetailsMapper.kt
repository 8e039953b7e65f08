/*
 * Turns a participant-by-thread row into a ChatUI by building a Chat DTO and passing it to the
 * owner's mapper. The current user id is read first because it decides three things: which names
 * form the display title, which participants are listed, and whose entry supplies the translation
 * setting. Every thread field has a fallback, so a null thread still yields a Chat with empty ids
 * and default flags.
 */
package app.chat2

import app.chat.dto.Chat
import app.chat.dto.Participant
import app.chat.entity.ParticipantByChatThread
import app.chat.models.ChatUI
import app.extensions.orZero
import app.extensions.orZeroLong
import app.serialization.dataOrNull

class ThreadDetailsMapper(
    private val owner: ChatThreadsViewModel
) {
    suspend fun toChatUI(byThread: ParticipantByChatThread): ChatUI {
        val threadEntity = byThread.thread
        val mapper = owner.mapper
        val textFormatter = owner.textFormatter
        val participants = byThread.participants
        // If the current user can't be read, the id is empty, so the filters below exclude only
        // participants whose userId is also empty.
        val currentUserId = owner.roomsUser.getCurrentRoomsUser().dataOrNull()?.userId ?: ""

        // Missing text fields fall back to an empty string rather than null.
        val id = threadEntity?.id ?: ""
        val termId = threadEntity?.termId ?: ""
        val classId = threadEntity?.classId ?: ""
        val channel = threadEntity?.channel ?: ""
        val title = threadEntity?.title ?: ""

        // Names of everyone except the current user, joined by commas: participants Ana, Ben and
        // the current user give "Ana, Ben".
        val printedNames = participants
            .filter { it.userId != currentUserId }
            .joinToString(", ") { it.firstName }

        // pickTitle chooses between the stored title and these names.
        val pickedTitle = textFormatter.pickTitle(title, printedNames)

        // Chat takes the attachment count as a string, so the number is converted to text here.
        val attachmentCount = (threadEntity?.attachmentCount).orZero().toString()
        val lastMessageSent = threadEntity?.lastMessage ?: ""

        val chatParticipants = mutableListOf<Participant>()

        // The list that map returns is discarded; participants are collected only through
        // chatParticipants.add.
        participants.map {
            if (it.userId != currentUserId) {
                // Each copied participant gets null active and subjectName and position 0, because
                // the entity row does not supply them here.
                chatParticipants.add(
                    Participant(
                        id = it.id,
                        userId = it.userId,
                        firstName = it.firstName,
                        lastName = it.lastName,
                        avatarUrl = it.avatarUrl,
                        email = it.email,
                        type = it.type,
                        active = null,
                        subjectName = null,
                        position = 0L,
                        translateMessages = it.translateMessages
                    )
                )
            }
        }

        val lastMessageSentAt = threadEntity?.sentAt ?: ""
        val unreadMessages = threadEntity?.unreadMessages ?: false
        val unreadMessagesCount = (threadEntity?.unreadMessagesCount).orZero()
        val totalParticipants = (threadEntity?.totalParticipants).orZero()
        val flaggedMessageCount = (threadEntity?.flaggedMessage).orZero()
        val isFlagged = threadEntity?.isFlagged ?: false
        val flagDetails = threadEntity?.wards ?: emptyList()
        val sentBy = threadEntity?.sentBy ?: ""
        // Threads without a type get THREAD_TYPE_DEFAULT, not an empty string.
        val threadType = threadEntity?.threadType ?: "THREAD_TYPE_DEFAULT"
        val lastMessageReadAt = (threadEntity?.lastMessageReadAt).orZeroLong()
        // The current user's own participant entry for this thread holds the translation setting
        val translateMessages = participants.firstOrNull {
            // The thread id must match as well, so an entry from another thread is ignored; if
            // nothing matches, translation is off.
            it.userId == currentUserId && threadEntity?.id == it.threadId
        }?.translateMessages ?: false
        val showTranslateBanner = threadEntity?.showTranslateBanner ?: false
        val resolutionType = threadEntity?.resolutionType ?: ""
        val flagStatus = threadEntity?.flagStatus ?: ""
        val visibility = threadEntity?.visibility ?: ""

        // Title, participants and translation setting differ from the raw entity; all other fields
        // pass through with their fallbacks.
        return mapper.toChatUI(
            Chat(
                id = id,
                termId = termId,
                classId = classId,
                channel= channel,
                title= pickedTitle,
                attachmentCount= attachmentCount,
                lastMessageSent = lastMessageSent,
                participants = chatParticipants,
                lastMessageSentAt = lastMessageSentAt,
                unreadMessages = unreadMessages,
                unreadMessagesCount = unreadMessagesCount,
                totalParticipants = totalParticipants,
                flaggedMessageCount = flaggedMessageCount,
                isFlagged = isFlagged,
                wards = flagDetails,
                sentBy = sentBy,
                threadType = threadType,
                lastMessageReadAt = lastMessageReadAt,
                translateMessages = translateMessages,
                showTranslateBanner = showTranslateBanner,
                resolutionType = resolutionType,
                flagStatus = flagStatus,
                visibility = visibility
            )
        )
    }
}
