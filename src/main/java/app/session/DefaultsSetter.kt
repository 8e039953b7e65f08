/*
 * Replaces the holder's userInfo with the given defaults while holding the caller's mutex.
 */
package app.session

import app.model2.Subscriptions
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

suspend fun defaultsSetter(mutex: Mutex, holder: SessionRepository, defaults: Subscriptions) {
    mutex.withLock {
        holder.userInfo = defaults
    }
}
