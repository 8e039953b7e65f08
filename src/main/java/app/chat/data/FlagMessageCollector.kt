package app.chat.data

import app.chat.model2.ErrorWithStringRes
import app.chat.model2.FormsStatus
import app.chat.model2.SuccessResult
import app.chat.model2.SuccessWithStringRes

/**
 * Reports a message (ReportMessageFragment's submit, ActionClickListener case 8): the message is read from the
 * thread's store and flagged on the server; the outcome is a success or an error status. The chat API's flag
 * request carries no reason, so [reason] and [reasonType] are not sent.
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
        val result = repository.flagMessage(message, true)
        return if (result is SuccessResult) SuccessWithStringRes(null) else ErrorWithStringRes(null)
    }
}
