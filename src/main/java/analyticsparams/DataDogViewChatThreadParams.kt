package analyticsparams

/** A thread opened (MessagesThreadViewModel), as the monitoring SDK's view event names it: class, thread and its kind. */
data class DataDogViewChatThreadParams(
    val classId: String,
    val chatThreadId: String,
    val threadType: String,
)
