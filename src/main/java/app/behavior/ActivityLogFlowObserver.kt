/*
 * Collects the shared view model's flag flow and runs UpdateActivityLogCoroutine per value,
 * cancelling an unfinished run when a newer flag arrives.
 */
package app.behavior

import com.branelor.pbis.behavior.BehaviorActivityLogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ActivityLogFlowObserver(private val fragment: BehaviorActivityLogFragment) {
    suspend fun run(scope: CoroutineScope) {
        fragment.sharedViewModel.flagStateFlow
            .collectLatest(UpdateActivityLogCoroutine(fragment, null) as suspend (Boolean) -> Unit)
    }

}
