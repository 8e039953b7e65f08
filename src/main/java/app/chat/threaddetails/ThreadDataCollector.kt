/*
 * Receives values from a flow and acts by the index fixed at construction. It either restarts work
 * for the currently selected message or pushes the value into one of the view model's state flows.
 */
package app.chat.threaddetails

import androidx.lifecycle.viewModelScope
import app.chat.dto.Participant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Index 0 reloads the selected message's details, 1 forwards thread items, any other index forwards media items.
class ThreadDataCollector(
    private val viewModel: ChatViewModel,
    private val index: Int
) : FlowCollector<Any?> {

    /**
     * The scope argument is ignored, and this constructor always gives index 0.
     */
    constructor(viewModel: ChatViewModel, scope: CoroutineScope) : this(viewModel, 0)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {

        when (index) {

            0 -> {

                val flow = viewModel.selectedMessage
                // The emitted value is not used here. The current selectedMessage is read instead,
                // and nothing happens when it is null.
                val message = flow.value

                if (message != null) {
                    viewModel.viewModelScope.launch(
                        block = { SendMessageRetry(viewModel, message)() }
                    )
                    viewModel.viewModelScope.launch(
                        block = { SendMessageRequest(viewModel, message)() }
                    )
                }
            }

            // Because the cast is unchecked, a list with elements of another type passes through
            // here.
            1 -> viewModel.threadItemsState.emit(value as List<Participant>)

            else -> viewModel.mediaItemsState.emit(value as List<Participant>)
        }
    }
}
