/*
 * Casts the action to TranslateMessageAction, throwing for any other type, and passes each result
 * of the repository's translate flow to a ThreadStateCoroutine. collectLatest drops work that a
 * newer emission supersedes.
 */
package app.chat2

import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import uistate.ActionState

class LanguageSyncCoroutine(
    private val viewModel: MessagesThreadViewModel,
    private val action: ActionState
) {

    suspend fun run() {
        // Translates the message into the device's current language.
        val language = Locale.getDefault().language
        viewModel.messagesThreadRepository.translateMessage(
            (action as TranslateMessageAction).messageId,
            language
        )
            .collectLatest(ThreadStateCoroutine(viewModel, action))
    }
}
