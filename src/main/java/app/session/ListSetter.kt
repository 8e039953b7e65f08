/*
 * Replaces the holder's timeZoneInfos list with the given one under the mutex.
 */
package app.session

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

suspend fun listSetter(mutex: Mutex, holder: SessionRepository, list: List<Any>) {
    mutex.withLock {
        holder.timeZoneInfos = list
    }
}
