package app.notifications

import app.scope.ScopeHolder
import kotlinx.coroutines.sync.Mutex

private class GuardedSyncJob(
    private val guard: Mutex,
    private val owner: ScopeHolder,
) {
    suspend operator fun invoke() {
        if (guard.tryLock()) {
            try {
                owner.retrofit.sync()
            } finally {
                guard.unlock()
            }
        }
    }
}
