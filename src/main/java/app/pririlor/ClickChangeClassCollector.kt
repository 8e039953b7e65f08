/*
 * Passes each ClickChangeClass to transform, which sends RoomsMenuState values through source's
 * emit.
 */
package app.pririlor

import kotlinx.coroutines.sync.withLock

class ClickChangeClassCollector(
    private val source: ClassesViewModel,
    private val transform : suspend (ClickChangeClass, (RoomsMenuState) -> Unit) -> Unit
) {
    suspend fun collect(value: ClickChangeClass) {
        // Mutex is not reentrant, so transform must not take this lock again.
        source.lock.withLock {
            transform(value, source::emit)
        }
    }
}
