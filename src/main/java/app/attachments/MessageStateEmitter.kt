/*
 * Emits a MessageState carrying index onto the view model's event flow.
 */
package app.attachments

internal class MessageStateEmitter(
    private val viewModel: AttachmentsViewModel,
    private val index: Int
) {
    suspend fun emit() {
        viewModel.eventFlow.emit(MessageState(index))
    }
}
