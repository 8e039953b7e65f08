package analyticsparams

/** A thread opened (MessagesThreadViewModel), as the analytics event carries it. */
data class AmplitudeViewChatThreadParams(
    val roomId: String,
    val chatThreadId: String,
    val totalParticipants: Int,
    val translateMessages: Boolean,
    val attachmentCount: Int,
    val buildingId: String,
    val hasUnreadMessages: Boolean,
    val uiSource: String?,
)
