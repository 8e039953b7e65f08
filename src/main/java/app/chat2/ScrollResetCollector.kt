/*
 * Casts the action to RemoveMessageFlag, throwing for any other type, and emits a
 * MessageDeleteRequested carrying its message on the view model's scrollFlow.
 */
package app.chat2

import uistate.ActionState
import app.chat2.MessageDeleteRequested as DeleteRequestEvent
import app.chat2.RemoveMessageFlag as DeleteRequestAction

class ScrollResetCollector(
    private val viewModel: MessagesThreadViewModel,
    private val action: ActionState
) {

    suspend fun run() {
        viewModel.scrollFlow.emit(
            DeleteRequestEvent(
                (action as DeleteRequestAction).message
            )
        )
    }
}
