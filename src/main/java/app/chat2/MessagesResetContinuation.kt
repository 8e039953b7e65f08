/*
 * Coroutine body that emits AppLocaleReceived on the view model's appLocaleEvents; the scope it
 * receives is not used.
 */
package app.chat2

import kotlinx.coroutines.CoroutineScope

class MessagesResetContinuation(
    private val viewModel: MessagesThreadViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.appLocaleEvents.emit(AppLocaleReceived)
    }
}
