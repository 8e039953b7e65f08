/*
 * Under the mutex, marks the current auth user as not logged in by copying it; a null state stays
 * null.
 */
package app.session

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

suspend fun fieldsClearer(mutex: Mutex, holder: SessionRepository) {
    mutex.withLock {
        return@withLock holder.authInfoState.update { authUser ->
            if (authUser != null) authUser.copy(isLoggedIn = false) else null
        }
    }
}
