package app.chat2

import kotlinx.coroutines.CoroutineScope

/**
 * The thread header's recipients load (ThreadHeaderUpdater launches it when a thread is shown): the thread's
 * participants, by their user ids with the SSO prefix stripped, become the chosen recipients.
 */
class LoadMessagesContinuation2(
    private val viewModel: ChatThreadViewModel,
    private val ids: List<String>?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ids?.let { viewModel.loadRecipients(it) }
    }
}
