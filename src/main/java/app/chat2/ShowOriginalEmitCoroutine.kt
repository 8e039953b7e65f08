/*
 * Emits a MessageIdEvent with the id of the ShowOriginalText's message on the view model's event
 * flow; any other type fails the cast.
 */
package app.chat2

import app.serialization.ResultUtils
import kotlinx.coroutines.CoroutineScope

class ShowOriginalEmitCoroutine(
    private val viewModel: ChatThreadViewModel,
    private val text: ResultUtils
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventFlow.emit(MessageIdEvent((text as ShowOriginalText).message.id))
    }
}
