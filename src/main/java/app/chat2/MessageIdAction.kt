package app.chat2

import app.chat.model2.FormsStatus

/** The outcome of reporting message [messageId] handed to the view model (its messageIdCoroutine). */
class MessageIdCoroutine(
    private val viewModel: ChatThreadViewModel,
    private val messageId: String,
) : suspend (FormsStatus) -> Unit {
    override suspend fun invoke(result: FormsStatus) = viewModel.messageIdCoroutine(result, messageId)
}
