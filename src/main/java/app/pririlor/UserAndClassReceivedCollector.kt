/*
 * Passes each OnUserAndClassReceived to transform, with source's emit as its output callback.
 */
package app.pririlor

import app.chat2.ChatUpdateLambda
import kotlinx.coroutines.sync.withLock

class UserAndClassReceivedCollector(
    private val source: ClassesViewModel,
    private val transform : ChatUpdateLambda
) {
    internal suspend fun collect(value: OnUserAndClassReceived) {
        // Mutex is not reentrant, so transform must not take this lock again.
        source.lock.withLock {
            transform(value, source::emit)
        }
    }
}
