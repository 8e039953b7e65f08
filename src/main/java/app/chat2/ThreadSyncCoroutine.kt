/*
 * Emits a message edit event with the translated content and the message id of the triggering
 * action.
 */
package app.chat2

import app.serialization.ResultUtils as ActionState
import app.chat.dto.TranslatedMessageContent
import app.chat.model2.FormsStatus
import app.chat2.EditMessageEvent as MessageTranslationEvent

internal suspend fun threadSyncCoroutine(viewModel: ChatThreadViewModel, event: ActionState, state: FormsStatus) {
    val action = event as TranslateMessage
    // The cast above throws if the event is not a TranslateMessage, but null data here only gives
    // empty content.
    val content = (state.data as TranslatedMessageContent?)?.content.orEmpty()
    viewModel.events.emit(MessageTranslationEvent(action.id, content))
}
