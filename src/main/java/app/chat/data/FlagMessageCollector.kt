package app.chat.data

import app.chat.model2.ErrorWithStringRes
import app.chat.model2.FormsStatus
import app.chat.model2.SuccessWithStringRes

/**
 * Reports a message (ReportMessageFragment's submit, ActionClickListener case 8): the message is read from the
 * thread's store and flagged on the server with the reporter's [reason] text and [reasonType]; the outcome is a
 * success or an error status.
 */
class FlagMessageCollector(
    private val repository: ChatRepository,
    private val messageId: String,
    val reason: String,
    val reasonType: String,
) : suspend () -> FormsStatus {
    override suspend fun invoke(): FormsStatus {
        val message = runCatching { repository.fetchThreadInfo(messageId) }.getOrNull()
            ?: return ErrorWithStringRes(null, "Message $messageId not found")
        val response = runCatching { repository.api.flagMessage(message.chatThreadId, message.id, true, reason, reasonType) }.getOrNull()
        return if (response?.isSuccessful == true) SuccessWithStringRes(null) else ErrorWithStringRes(null)
    }
}
