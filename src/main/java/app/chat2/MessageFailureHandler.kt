/*
 * Handles the outcome of removing a message flag: success emits FlagRemovedEvent with the message
 * id, ErrorWithStringRes emits FlagRemoveFailedEvent, and both paths then clear flagInProgress.
 */
package app.chat2

import app.chat.model2.ErrorWithStringRes
import app.chat.model2.FormsStatus
import app.chat.model2.SuccessWithStringRes
import com.branelor.chat.ui.models.MessageUI

class MessageFailureHandler(
    private val owner: ChatThreadViewModel,
    private val message: MessageUI
) {
    suspend operator fun invoke(result: FormsStatus) {
        if (result is SuccessWithStringRes) {
            owner.events.emit(FlagRemovedEvent(message.id))
            owner.flagInProgress.value = false
            return
        }

        // Any other status emits nothing and leaves flagInProgress as it was.
        if (result !is ErrorWithStringRes) return

        owner.events.emit(FlagRemoveFailedEvent)
        owner.flagInProgress.value = false
    }
}
