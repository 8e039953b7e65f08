/*
 * Collects the repository's lastReadUpdates until cancelled and passes each value to a
 * ThreadDataCollector with index 0. Every update therefore relaunches the retry and request for
 * the selected message.
 */
package app.chat.threaddetails

import kotlinx.coroutines.CoroutineScope

class ThreadStateCollector(
    private val viewModel: ChatViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val emitter = viewModel.repository.lastReadUpdates

        val collector = ThreadDataCollector(viewModel, scope)

        emitter.collect(collector)
    }
}
