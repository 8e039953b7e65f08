package app.notifications2

import app.model.CachedDevice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.withLock

class GroupsSubscriptionJob(
    private val repository: NotificationRepository
) {
    // Refreshes the cached device under the repository lock, then keeps emitting its state.
    operator fun invoke(): Flow<CachedDevice> = flow {
        repository.mutex.withLock {
            repository.refreshDevice()
        }
        emitAll(repository.cache.b)
    }
}
