/*
 * Emits a ResourceState carrying index onto the view model's event flow.
 */
package app.attachments

internal class ResourceStateEmitter(
    private val viewModel: AttachmentsViewModel,
    private val index: Int
) {
    suspend fun emit() {
        viewModel.eventFlow.emit(ResourceState(index))
    }
}
