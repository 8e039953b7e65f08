/*
 * Under the mutex, loads the current user from syncTask and converts repository.n's result for it;
 * AuthSyncTask runs this inside withContext.
 */
package auth2

import app.coroutines.DefaultLazyHolder
import app.coroutines.LazyHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import network.toLazyHolder

/** Loads the auth user and its account data while holding [mutex]. */
class MutexAction(
    private val mutex: Mutex,
    private val syncTask: AuthSyncTask
) : suspend (CoroutineScope) -> LazyHolder {

    override suspend fun invoke(scope: CoroutineScope): LazyHolder =
        mutex.withLock {
            // With no current user the result is DefaultLazyHolder and the repository is not
            // called.
            val user = syncTask.getAuthUserUseCase.currentUser() ?: return@withLock DefaultLazyHolder()
            syncTask.repository.n(user.urnId).toLazyHolder()
        }
}
