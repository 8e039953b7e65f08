package app.chat2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block ThreadHeaderUpdater launches on the thread view model's scope once the thread's header is shown: the
 * thread's recipients are loaded and those of [ids] (its participants' user ids) are selected.
 * [completion] is the continuation the release build's suspend lambda took.
 */
class LoadMessagesContinuation2(
    private val viewModel: ChatThreadViewModel,
    private val ids: List<String>,
    @Suppress("unused") private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadRecipients(ids)
    }
}
