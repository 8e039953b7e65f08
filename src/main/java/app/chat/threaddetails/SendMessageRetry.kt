package app.chat.threaddetails

import app.chat.data.SelectOlderUnreadMessages
import com.branelor.chat.ui.models.MessageUI
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/** Loads messages relative to the given message and collects them into the view model. */
class SendMessageRetry(
    private val viewModel: ChatViewModel,
    private val message: MessageUI,
) {
    suspend operator fun invoke() {
        // flowOn moves only the loading to Dispatchers.IO; collection runs in the caller's
        // context, with the collector tagged 2.
        flow { SelectOlderUnreadMessages(viewModel.repository, viewModel.messageThreadMapper.toMessage(message))(this) }
            .flowOn(Dispatchers.IO)
            .collect(ThreadDataCollector(viewModel, 2))
    }
}
