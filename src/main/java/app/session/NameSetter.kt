/*
 * Stores the given name as the holder's authToken while holding the mutex.
 */
package app.session

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

suspend fun nameSetter(mutex: Mutex, holder: SessionRepository, name: String) {
    mutex.withLock {
        holder.authToken = name
    }
}
