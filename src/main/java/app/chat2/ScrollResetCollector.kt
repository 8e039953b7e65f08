package app.chat2

import uistate.ActionState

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
