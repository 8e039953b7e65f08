package app.chat.analytics

/**
 * A message sent in a thread (MessagesThreadViewModel), as the analytics event carries it: how many attachments
 * it had, the class, the thread (its id before the ':'), how many take part in it, the section and where the
 * thread was opened from.
 */
data class MessageSentProperties(
    val numberOfAttachments: Int,
    val className: String,
    val messagesThreadId: String,
    val numberOfParticipants: String,
    val sectionName: String,
    val uiSource: String,
)
