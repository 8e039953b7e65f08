/*
 * Holds one chat thread's summary for display: its class and term, its participants and wards, the
 * last message, unread state, and flag and translation settings.
 */
package app.chat.dto

import com.branelor.chat.provider.domain.models.FlagDetails

/**
 * Only unreadMessagesCount and flagDetails have defaults, 0 and a new FlagDetails(). flagDetails
 * may also be null, so readers must handle both cases. The last message is plain text here, unlike
 * ChatThread.
 */
data class Chat(
    val id: String,
    val termId: String,
    val classId: String,
    val channel: String,
    val title: String,
    val attachmentCount: String,
    val lastMessageSent: String,
    val participants: ArrayList<Participant>,
    val lastMessageSentAt: String,
    val unreadMessages: Boolean,
    val unreadMessagesCount: Int = 0,
    val totalParticipants: Int,
    val flaggedMessageCount: Int,
    val isFlagged: Boolean,
    val flagDetails: FlagDetails? = FlagDetails(),
    val wards: List<Participant>,
    val sentBy: String,
    val threadType: String,
    val lastMessageReadAt: Long,
    val translateMessages: Boolean,
    val showTranslateBanner: Boolean,
    val resolutionType: String,
    val flagStatus: String,
    val visibility: String
)
