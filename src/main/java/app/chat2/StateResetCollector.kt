package app.chat2

import uistate.ActionState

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
