/*
 * Passes a successful translation state on to the sync step on the main dispatcher. All other
 * states are ignored.
 */
package app.chat2

import app.serialization.ResultUtils as ActionState
import app.chat.dto.TranslatedMessageContent
import app.chat.model2.FormsStatus
import app.chat.model2.SuccessWithStringRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun threadStateCoroutine(viewModel: ChatThreadViewModel, event: ActionState, state: FormsStatus) {
    if (state is SuccessWithStringRes) {
        // This cast throws if the success data is null or is not TranslatedMessageContent.
        val tag = state.data as TranslatedMessageContent
        withContext(Dispatchers.Main) {
            threadSyncCoroutine(viewModel, event, state)
        }
    }
}
