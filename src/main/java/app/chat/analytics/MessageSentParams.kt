package app.chat.analytics

/** A message sent in a thread (MessagesThreadViewModel), as the monitoring SDK's action carries it: class, thread and the message's kind. */
data class MessageSentParams(
    val classId: String,
    val chatThreadId: String,
    val messageType: String,
)
