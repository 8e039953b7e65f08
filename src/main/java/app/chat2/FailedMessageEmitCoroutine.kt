/*
 * Emits a MessageReplyRequested event with the OpenFailedMessageOptions message on the view
 * model's event flow; options of any other type fail the cast.
 */
package app.chat2

import app.serialization.ResultUtils
import kotlinx.coroutines.CoroutineScope

class FailedMessageEmitCoroutine(
    private val viewModel: ChatThreadViewModel,
    private val options: ResultUtils
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val str = (options as OpenFailedMessageOptions).message
        viewModel.eventFlow.emit(MessageReplyRequested(str))
    }
}
