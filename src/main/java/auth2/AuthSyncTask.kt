/*
 * Runs one of two auth tasks under a shared Mutex, chosen by kind. A MutexKey element in the
 * coroutine context marks that the current coroutine already holds the lock, so nested calls don't
 * lock it twice. With KIND_LOCKED it loads data for the current user through MutexAction.
 * Otherwise, when repository.A() is non-empty, it syncs the user and logs out of OneSignal on any
 * result other than DefaultLazyHolder.
 */
package auth2

import com.google.crypto.tink.internal.p_2
import com.onesignal.OneSignal
import app.coroutines.DefaultLazyHolder
import app.coroutines.LazyHolder
import app.coroutines.Success
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import mutex.CoroutineContextElement
import mutex.MutexKey
import network.toLazyHolder
import app.auth.GetAuthUserUseCase
import app.model2.AuthUser

class AuthSyncTask(
    val getAuthUserUseCase: GetAuthUserUseCase,
    val repository: p_2,
    val mutex: Mutex,
    val kind: Int
) {

    suspend fun execute(): LazyHolder {
        // Any kind other than KIND_LOCKED takes the sync path further down.
        if (kind == KIND_LOCKED) {
            val key = MutexKey(mutex)
            // Only take the lock if this coroutine does not already hold it.
            if (coroutineContext[key] == null) {
                // MutexAction takes the mutex and does the same lookup as the two lines below; the
                // added element lets nested calls skip relocking.
                return withContext(CoroutineContextElement(key), MutexAction(mutex, this))
            }
            // Already inside the lock: with no current user the result is DefaultLazyHolder.
            val user = getAuthUserUseCase.currentUser() ?: return DefaultLazyHolder()
            return repository.n(user.urnId).toLazyHolder()
        }
        if (repository.A().isEmpty()) {
            // Nothing to sync, so this succeeds without a user lookup or any locking.
            return Success(Unit)
        }
        val user = getAuthUserUseCase.currentUser() ?: return DefaultLazyHolder()
        val key = MutexKey(mutex)
        // Only take the lock if this coroutine does not already hold it.
        if (coroutineContext[key] == null) {
            return withContext(CoroutineContextElement(key)) {
                mutex.withLock { syncUser(user) }
            }
        }
        return syncUser(user)
    }

    private suspend fun syncUser(user: AuthUser): LazyHolder {
        // A DefaultLazyHolder result is returned as is; any other result triggers a logout and
        // becomes Success.
        return when (val result = repository.L(user.urnId, repository.A()).toLazyHolder()) {
            is DefaultLazyHolder -> result
            else -> {
                logoutIfSignedIn()
                Success(Unit)
            }
        }
    }

    private fun logoutIfSignedIn() {
        // Logs out only when the SDK is initialized and both the OneSignal ID and the external ID
        // are set.
        if (OneSignal.isInitialized && OneSignal.User.onesignalId.isNotEmpty() && OneSignal.User.externalId.isNotEmpty()) {
            OneSignal.logout()
        }
    }

    companion object {
        const val KIND_LOCKED = 0
    }
}
