/*
 * Turns a flag-removal status into one event and clears flagInProgress; a status of neither type
 * emits nothing and leaves the flag set.
 */
package app.chat2

import app.chat.model2.ErrorWithStringRes
import app.chat.model2.FormsStatus
import app.chat.model2.SuccessWithStringRes

suspend fun ChatThreadViewModel.messageIdCoroutine(result: FormsStatus, messageId: String) {
    if (result is SuccessWithStringRes) {
        events.emit(FlagRemovedEvent(messageId))
        flagInProgress.value = false
    }
    if (result is ErrorWithStringRes) {
        events.emit(FlagRemoveFailedEvent)
        flagInProgress.value = false
    }
}
