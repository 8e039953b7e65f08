/*
 * Passes each OnClassBadgesReceived to transform, with source's emit as its output callback.
 */
package app.pririlor

import app.chat2.ChatUpdateLambda
import kotlinx.coroutines.sync.withLock

class ClassBadgesReceivedCollector(
    private val source: ClassesViewModel,
    private val transform: ChatUpdateLambda
) {
    suspend fun collect(value: OnClassBadgesReceived) {
        // Runs one at a time with other holders of this lock.
        source.lock.withLock {
            transform(value, source::emit)
        }
    }
}
