/*
 * Marks the link limit as reached once the link list holds ten or more items; a null list counts
 * as zero.
 */
package app.attachments

internal class LimitUpdater(
    private val viewModel: AttachmentsViewModel,
    private val list: ArrayList<LinkItem>?,
) {
    suspend fun update() {
        viewModel.buttonStateFlow.value =
            viewModel.buttonState.value.copy(linkLimitReached = (list?.size ?: 0) >= 10)
    }
}
