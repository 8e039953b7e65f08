/*
 * Replaces the holder's whole authInfoState value with the given user under the mutex.
 */
package app.session

import app.model2.AuthUser
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

suspend fun storeUpdater(mutex: Mutex, holder: SessionRepository, update: AuthUser) {
    mutex.withLock {
        holder.authInfoState.value = update
    }
}
