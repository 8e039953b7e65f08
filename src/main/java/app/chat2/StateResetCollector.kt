/*
 * Casts the action to ShowOriginalText, throwing for other types, and emits a MessageIdEvent with
 * its message id on scrollFlow.
 */
package app.chat2

import uistate.ActionState
import app.chat2.MessageIdEvent as StateResetEvent
import app.chat2.ShowOriginalText as StateResetAction

class StateResetCollector(
    private val viewModel: MessagesThreadViewModel,
    private val action: ActionState
) {

    suspend fun run() {
        viewModel.scrollFlow.emit(
            StateResetEvent(
                (action as StateResetAction).messageId
            )
        )
    }
}
