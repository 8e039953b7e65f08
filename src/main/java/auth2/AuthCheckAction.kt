package auth2

import app.coroutines.DefaultLazyHolder
import app.coroutines.LazyHolder
import app.serialization.getOrNull as successOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import app.usecase.auth.RetrofitBuilder

/** Refreshes only if [mutex] is free; yields an error when the refresh fails and null otherwise. */
class MutexCheckAction(
    private val mutex: Mutex,
    private val useCase: RetrofitBuilder
) : suspend (CoroutineScope) -> LazyHolder? {

    override suspend fun invoke(scope: CoroutineScope): LazyHolder? {
        // This does not wait. If a refresh already holds the lock, it returns null at once.
        if (!mutex.tryLock()) {
            return null
        }
        try {
            val result = useCase()
            // A null success value counts as a failed refresh.
            return if (result.successOrNull() == null) DefaultLazyHolder() else null
        } finally {
            mutex.unlock()
        }
    }
}
