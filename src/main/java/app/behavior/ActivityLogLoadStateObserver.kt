/*
 * Passes every adapter load state to a new ActivityLogLoadStateCollector, and collectLatest drops
 * an unfinished update once a newer state arrives.
 */
package app.behavior

import com.branelor.pbis.behavior.BehaviorActivityLogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ActivityLogLoadStateObserver(private val fragment: BehaviorActivityLogFragment) {
    suspend fun run(scope: CoroutineScope) {
        fragment.adapter.loadStateFlow
            .collectLatest { ActivityLogLoadStateCollector(fragment).emit(it) }
    }
}
