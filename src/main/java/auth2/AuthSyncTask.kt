package auth2

import com.google.crypto.tink.internal.p_2
import com.onesignal.OneSignal
import app.coroutines.LazyHolder
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import lock.CoroutineContextElement
import lock.MutexKey
import network.toLazyHolder
import usecase.GetAuthUserUseCase
import user.UserModel

class AuthSyncTask(
    val getAuthUserUseCase: GetAuthUserUseCase,
    val repository: p_2,
    val mutex: Mutex,
    val kind: Int
) {

    suspend fun execute(): LazyHolder<*> {
        if (kind == KIND_LOCKED) {
            val key = MutexKey(mutex)
            // Only take the lock if this coroutine does not already hold it.
            if (coroutineContext[key] == null) {
                return withContext(CoroutineContextElement(key), MutexAction(mutex, this))
            }
            return when (val result = getAuthUserUseCase()) {
                is LazyHolder.Unloaded -> result
                is LazyHolder.Success -> repository.n(result.result.urn).toLazyHolder()
            }
        }
        if (repository.A().isEmpty()) {
            return LazyHolder.Success(Unit)
        }
        val user = when (val result = getAuthUserUseCase()) {
            is LazyHolder.Unloaded -> return result
            is LazyHolder.Success -> result.result
        }
        val key = MutexKey(mutex)
        // Only take the lock if this coroutine does not already hold it.
        if (coroutineContext[key] == null) {
            return withContext(CoroutineContextElement(key)) {
                mutex.withLock { syncUser(user) }
            }
        }
        return syncUser(user)
    }

    private suspend fun syncUser(user: UserModel): LazyHolder<*> {
        return when (val result = repository.L(user.urn, repository.A()).toLazyHolder()) {
            is LazyHolder.Unloaded -> result
            is LazyHolder.Success -> {
                logoutIfSignedIn()
                LazyHolder.Success(Unit)
            }
        }
    }

    private fun logoutIfSignedIn() {
        if (OneSignal.isInitialized && OneSignal.User.onesignalId.isNotEmpty() && OneSignal.User.externalId.isNotEmpty()) {
            OneSignal.logout()
        }
    }

    companion object {
        const val KIND_LOCKED = 0
    }
}
