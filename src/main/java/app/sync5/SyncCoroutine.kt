/*
 * Runs syncPages, then either streams the cache's state flow wrapped in DataResultSuccess or emits
 * the single syncPages result, depending on ComposeHelpers.isOtherKind.
 */
package app.sync5

import app.core.base.DataResultSuccess
import app.session2.ComposeHelpers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

suspend fun SyncRepository.syncCoroutine(
    pageId: Long,
    collector: FlowCollector<Any?>,
) {
    val result = syncPages(pageId)
    if (ComposeHelpers.isOtherKind(result)) {
        // Keep emitting the cached list whenever it changes
        collector.emitAll(local.cache.stateFlow.map { DataResultSuccess(it) })
    } else {
        // Any other result is emitted once, and the function returns.
        collector.emit(result)
    }
}
