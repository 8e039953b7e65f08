package app.chat.threaddetails

import com.branelor.chat.ui.models.MessageUI

/** Emits the given message as the selected one. */
class ApplyMessageUpdate(
    private val viewModel: ChatViewModel,
    private val message: MessageUI,
) {
    suspend operator fun invoke() {
        // A StateFlow does not re-emit a value equal to the current one.
        viewModel.selectedMessageState.emit(message)
    }
}
