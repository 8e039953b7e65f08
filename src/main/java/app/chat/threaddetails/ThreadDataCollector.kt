package app.chat.threaddetails

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Index 0 reloads the selected message's details, 1 forwards thread items, any other index forwards media items.
class ThreadDataCollector(
    private val viewModel: ChatViewModel,
    private val index: Int
) : FlowCollector<Any?> {

    constructor(viewModel: ChatViewModel, scope: CoroutineScope) : this(viewModel, 0)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {

        when (index) {

            0 -> {

                val flow = viewModel.selectedMessage
                val message = flow.value

                if (message != null) {
                    viewModel.viewModelScope.launch(
                        block = sendMessageRetry(viewModel, message, null)
                    )
                    viewModel.viewModelScope.launch(
                        block = sendMessageRequest(viewModel, message, null)
                    )
                }
            }

            1 -> viewModel._threadItems.emit(value as List<Nothing>)

            else -> viewModel._mediaItems.emit(value as List<Nothing>)
        }
    }
}
