/*
 * Returns the holder's timeZoneInfos read under the mutex, waiting out any current holder.
 */
package app.session

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

suspend fun lockedFieldReader(mutex: Mutex, holder: SessionRepository): List<Any?>? {
    return mutex.withLock {
        return@withLock holder.timeZoneInfos
    }
}
