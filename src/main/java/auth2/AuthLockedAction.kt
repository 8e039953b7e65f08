/*
 * Runs GetAuthUserUseCase.getUser under the shared mutex, as a suspend function of a scope that it
 * ignores.
 */
package auth2

import app.coroutines.LazyHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.auth.GetAuthUserUseCase

/** Loads the auth user while holding [mutex]. */
class AuthLockedAction(
    private val mutex: Mutex,
    private val useCase: GetAuthUserUseCase
) : suspend (CoroutineScope) -> LazyHolder {

    /**
     * Suspends until the mutex is free and releases it even if getUser throws.
     */
    override suspend fun invoke(scope: CoroutineScope): LazyHolder =
        mutex.withLock { useCase.getUser() }
}
