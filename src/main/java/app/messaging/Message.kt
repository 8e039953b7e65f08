/*
 * Data class for one chat-thread message, with author, wards, thread participants, seen flag and
 * attachment count; unreadCount and publishedAt are held as Strings, not numbers or times.
 */
package app.messaging

data class Message(
    val chatThreadId: String,
    val className: String,
    val classId: String,
    val content: String,
    val author: Author,
    val wards: List<Ward>,
    val threadParticipants: List<Participant>,
    val seen: Boolean,
    val attachmentCount: Int,
    val publishedAt: String,
    val unreadCount: String
)
