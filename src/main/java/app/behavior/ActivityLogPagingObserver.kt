/*
 * Collects the view model's cached paging flow into a fresh ActivityLogPagingCollector, and
 * collectLatest cancels an emit still running when new data arrives.
 */
package app.behavior

import com.branelor.pbis.behavior.BehaviorActivityLogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ActivityLogPagingObserver(private val fragment: BehaviorActivityLogFragment) {
    suspend fun run(scope: CoroutineScope) {
        fragment.logViewModel.pagingFlow
            .collectLatest { ActivityLogPagingCollector(fragment).emit(it) }
    }
}
