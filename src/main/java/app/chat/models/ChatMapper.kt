/*
 * Turns a Chat transfer object into either ChatUI for list rows or ThreadUI for a single thread.
 * Both paths share the private Participant extension, so names, avatars and role resources map the
 * same way in each model. The class holds no state, so one instance serves any number of calls in
 * any order.
 */
package app.chat.models

import app.chat.dto.Chat
import app.chat.dto.Participant
import app.utils.StringUtils
import com.branelor.chat.ui.models.ThreadUI
import com.branelor.chippewahillsmi.R

class ChatMapper() {
    /**
     * The variant argument is discarded; this constructor builds exactly the same stateless mapper
     * as the no-argument one.
     */
    constructor(variant: Int) : this() // the release build's variant int (ProviderFactory: ChatModelMapper(0))
    fun toChatUI(data: Chat): ChatUI {
        val participants = ArrayList<ParticipantUI>()
        // map is used only for its side effect of filling the ArrayList, because ChatUI declares
        // its participants as an ArrayList.
        data.participants.map { participants.add(it.toParticipantUI()) }
        return ChatUI(
            id = data.id,
            participants = participants,
            title = data.title,
            attachmentCount = data.attachmentCount,
            timeAgo = data.lastMessageSentAt,
            unreadMessages = data.unreadMessages,
            unreadMessagesCount = data.unreadMessagesCount,
            lastMessage = data.lastMessageSent,
            totalParticipants = data.totalParticipants,
            flaggedMessageCount = data.flaggedMessageCount,
            isFlagged = data.isFlagged,
            wards = data.wards.map { it.displayName },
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


    /**
     * Role becomes a string resource id: the staff and student type strings must match exactly,
     * and any other value, including an unrecognised one, shows as guardian.
     */
    private fun Participant.toParticipantUI(): ParticipantUI {
        return ParticipantUI(
            id = this.id,
            firstName = this.firstName,
            lastName = this.lastName,
            avatar = this.avatarUrl,
            role = when (this.participantType) {
                "PARTICIPANT_TYPE_STAFF" -> R.string.staff
                "PARTICIPANT_TYPE_STUDENT" -> R.string.student
                else -> R.string.guardian
            },
            userId = this.userId,
            lastMessageReadAt = this.lastMessageReadAt
        )
    }

    fun mapToThreadUI(item: Chat): ThreadUI = toThreadUI(item)
    /**
     * Unlike toChatUI, this joins wards into one string, so wards Ann and Ben become "Ann, Ben",
     * and it converts attachmentCount to an Int through StringUtils.
     */
    fun toThreadUI(item: Chat): ThreadUI {
        return ThreadUI(
            id = item.id,
            participants = item.participants.map { it.toParticipantUI() },
            wards = item.wards.joinToString { it.displayName },
            threadType = item.threadType,
            lastMessageReadAt = item.lastMessageReadAt,
            title = item.title,
            translateMessages = item.translateMessages,
            showTranslateBanner = item.showTranslateBanner,
            attachmentCount = StringUtils.toInt(item.attachmentCount),
            totalParticipants = item.totalParticipants,
            hasUnreadMessages = item.unreadMessages
        )
    }
}
