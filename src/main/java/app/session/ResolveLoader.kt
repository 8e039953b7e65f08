/*
 * Waits for any in-progress holder of timeZoneInfosMutex to release it, then hands back the given
 * value unchanged; every path returns that value, so the call only delays.
 */
package app.session

import mutex.CoroutineContextElement
import mutex.MutexKey
import app.model2.TimeZoneInfo
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

suspend fun resolveLoader(holder: SessionRepository, value: TimeZoneInfo): TimeZoneInfo {
    var mutex: Mutex? = holder.timeZoneInfosMutex
    // Only wait when an update currently holds the lock
    if (mutex?.isLocked != true) {
        mutex = null
    }
    if (mutex == null) {
        return value
    }
    val key = MutexKey(mutex)
    // The context marker lets nested calls skip the wait, since Mutex is not reentrant and locking
    // it again from inside would deadlock.
    val result = if (coroutineContext[key] != null) {
        // This coroutine already holds the lock
        value
    } else {
        withContext(CoroutineContextElement(key)) {
            mutex.withLock { value }
        }
    }
    return result ?: value
}
