package app.chat.models

import app.chat.dto.Chat
import app.chat.dto.Participant
import app.utils.StringUtils
import com.branelor.chat.ui.models.ThreadUI
import com.branelor.chippewahillsmi.R

class ChatMapper {
    fun toChatUI(data: Chat): ChatUI {
        val participants = ArrayList<ParticipantUI>()
        data.participants.map { participants.add(it.toParticipantUI()) }
        return ChatUI(
            id = data.id,
            participants = participants,
            title = data.title,
            attachmentCount = data.attachmentCount,
            timeAgo = data.timeAgo,
            unreadMessages = data.unreadMessages,
            unreadMessagesCount = data.unreadMessagesCount,
            lastMessage = data.lastMessage,
            totalParticipants = data.totalParticipants,
            flaggedMessageCount = data.flaggedMessageCount,
            isFlagged = data.isFlagged,
            wards = data.wards,
            sentBy = data.sentBy,
            threadType = data.threadType,
            lastMessageReadAt = data.lastMessageReadAt,
            translateMessages = data.translateMessages,
            showTranslateBanner = data.showTranslateBanner,
            resolutionType = data.resolutionType,
            flagStatus = data.flagStatus,
            visibility = data.visibility
        )
    }


    private fun Participant.toParticipantUI(): ParticipantUI {
        return ParticipantUI(
            id = this.id,
            firstName = this.firstName,
            lastName = this.lastName,
            avatar = this.avatar,
            role = when (this.type) {
                "PARTICIPANT_TYPE_STAFF" -> R.string.staff
                "PARTICIPANT_TYPE_STUDENT" -> R.string.student
                else -> R.string.guardian
            },
            userId = this.userId,
            lastMessageReadAt = this.lastMessageReadAt
        )
    }

    fun toThreadUI(item: Chat): ThreadUI {
        return ThreadUI(
            id = item.id,
            participants = item.participants.map { it.toParticipantUI() },
            sentTo = item.wards.joinToString(),
            threadType = item.threadType,
            type = item.lastMessageReadAt,
            subject = item.title,
            resolutionType = item.translateMessages,
            flagStatus = item.showTranslateBanner,
            attachmentCount = StringUtils.toInt(item.attachmentCount),
            totalParticipants = item.totalParticipants,
            lastMessageReadAt = item.unreadMessages
        )
    }
}
