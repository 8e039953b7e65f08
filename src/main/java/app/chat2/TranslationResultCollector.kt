package app.chat2

import app.chat.result.ApiSuccess
import com.branelor.chat.provider.repository.remote.models.TranslateMessageResponseDTO
import uistate.ActionState

/**
 * The answer to a message's translation (LanguageSyncCoroutine): once the server translated it, the thread screen
 * is told the message's new content ([EditMessageEvent]: it shows the translation and says so).
 */
class ThreadStateCoroutine(
    private val viewModel: MessagesThreadViewModel,
    @Suppress("unused") private val action: ActionState,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) {
        val translated = (result as? ApiSuccess<*>)?.data as? TranslateMessageResponseDTO ?: return
        viewModel.emitMessageEvent(EditMessageEvent(translated.messageId, translated.content))
    }
}
