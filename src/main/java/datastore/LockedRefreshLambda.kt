package datastore

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import support.RefreshCoordinator

/**
 * The refresh of app.flow.FlowCollectorBridge case 1, run in a context marking [lock] as held: the coordinator's
 * refresher runs while holding the lock, so concurrent collectors don't refresh at the same time.
 */
class LockedRefreshLambda(
    private val lock: Mutex,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val coordinator: RefreshCoordinator,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lock.withLock { coordinator.refresher.refresh() }
    }
}
