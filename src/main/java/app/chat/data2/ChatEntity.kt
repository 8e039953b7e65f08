/*
 * Holds one chat thread's summary for display, including its last message, unread and flag state,
 * and participants. Only unreadMessages and unreadMessagesCount are var, so only they can change
 * after construction.
 */
package app.chat.data2

data class ChatEntity(
    val id: String,
    val termId: String,
    val classId: String,
    val channel: String,
    val title: String,
    val attachmentCount: Int,
    val lastMessage: String,
    val sentAt: String,
    var unreadMessages: Boolean,
    var unreadMessagesCount: Int,
    val totalParticipants: Int,
    val flaggedMessage: Int,
    val isFlagged: Boolean,
    val wards: List<String>,
    val sentBy: String,
    val threadType: String,
    val lastMessageReadAt: Long,
    val showTranslateBanner: Boolean,
    val flagStatus: String,
    val resolutionType: String,
    val visibility: String
)
