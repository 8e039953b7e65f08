/*
 * Describes a chat thread with its latest message as a Message object, its participants, and its
 * unread and flag counts.
 */
package app.chat.dto

import com.branelor.chat.provider.domain.models.Message

/**
 * Only threadType has a default, an empty string. attachmentCount is text, not a number.
 */
data class ChatThread(
    val id: String,
    val termId: String,
    val classId: String,
    val channel: String,
    val title: String,
    val attachmentCount: String,
    val lastMessageSent: Message,
    val participants: List<Participant>,
    val unreadMessages: Boolean,
    val unreadMessagesCount: Int,
    val totalParticipants: Int,
    val flaggedMessageCount: Int,
    val createdBy: String,
    val threadType: String = "",
    val lastMessageReadAt: Long,
    val showTranslateBanner: Boolean
)
