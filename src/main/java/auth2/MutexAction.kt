package auth2

import app.coroutines.LazyHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import network.toLazyHolder

/** Loads the auth user and its account data while holding [mutex]. */
class MutexAction(
    private val mutex: Mutex,
    private val syncTask: AuthSyncTask
) : suspend (CoroutineScope) -> LazyHolder<*> {

    override suspend fun invoke(scope: CoroutineScope): LazyHolder<*> =
        mutex.withLock {
            when (val result = syncTask.getAuthUserUseCase()) {
                is LazyHolder.Unloaded -> result
                is LazyHolder.Success -> syncTask.repository.n(result.result.urn).toLazyHolder()
            }
        }
}
