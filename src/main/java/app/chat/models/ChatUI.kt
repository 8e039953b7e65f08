/*
 * Holds one chat list row's display data, plus values derived once at construction from the
 * comma-separated title and from the participants.
 */
package app.chat.models

import com.branelor.chippewahillsmi.R

data class ChatUI(
    val id: String,
    val title: String,
    val attachmentCount: String,
    val timeAgo: String,
    val unreadMessages: Boolean,
    val unreadMessagesCount: Int,
    val participants: ArrayList<ParticipantUI>,
    val lastMessage: String,
    val totalParticipants: Int,
    val flaggedMessageCount: Int,
    val isFlagged: Boolean,
    val wards: List<String>,
    val sentBy: String,
    val threadType: String,
    val lastMessageReadAt: Long,
    val translateMessages: Boolean,
    val showTranslateBanner: Boolean,
    val resolutionType: String,
    val flagStatus: String,
    val visibility: String
) {

    /**
     * split always returns at least one element, so the empty fallback is not reached; a title of
     * "Ann Lee,Bob Ray" gives "Bob Ray".
     */
    val titleLastPart: String = title.split(",").lastOrNull() ?: ""

    val senderName = participants.find { title.split(",").first() == it.getFullName() }?.getFullName() ?: title.split(",").first()

    val participantSummary = participants.joinToString { it.getFullName().split(" ")[0] }

    val firstParticipantAvatar  = participants.lastOrNull()?.avatar ?: ""

    /**
     * Matches the title's first segment against participant full names, falling back to the staff
     * role when no name matches.
     */
    val senderRole = participants.find { title.split(",").first() == it.getFullName() }?.role ?: R.string.staff

    val senderAvatar = participants.find { title.split(",").first() == it.getFullName() }?.avatar ?: ""

}
