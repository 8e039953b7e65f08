package auth2

import app.coroutines.DefaultLazyHolder
import app.coroutines.LazyHolder
import extensions.successOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import app.auth.GetAuthUserUseCase

/** Refreshes only if [mutex] is free; yields an error when the refresh fails and null otherwise. */
class MutexCheckAction(
    private val mutex: Mutex,
    private val useCase: GetAuthUserUseCase
) : suspend (CoroutineScope) -> LazyHolder? {

    override suspend fun invoke(scope: CoroutineScope): LazyHolder? {
        if (!mutex.tryLock()) {
            return null
        }
        try {
            val result = useCase.repository.refresh()
            return if (result.successOrNull() == null) DefaultLazyHolder() else null
        } finally {
            mutex.unlock()
        }
    }
}
