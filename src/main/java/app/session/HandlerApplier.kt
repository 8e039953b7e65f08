/*
 * Publishes the given time-zone value to the holder's timeZoneInfosState while holding the
 * supplied mutex.
 */
package app.session

import app.model2.TimeZoneInfo
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

suspend fun handlerApplier(mutex: Mutex, holder: SessionRepository, handler: TimeZoneInfo) {
    mutex.withLock {
        holder.timeZoneInfosState.value = handler
    }
}
