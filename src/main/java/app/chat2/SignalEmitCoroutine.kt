/*
 * Emits the ErrorEvent object on the chat thread view model's event flow each time it runs.
 */
package app.chat2

import kotlinx.coroutines.CoroutineScope

class SignalEmitCoroutine(
    private val viewModel: ChatThreadViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventFlow.emit(ErrorEvent)
    }
}
