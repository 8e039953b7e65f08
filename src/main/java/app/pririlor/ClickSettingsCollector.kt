/*
 * Passes each ClickSettings to transform, which sends RoomsMenuState values through source's emit.
 */
package app.pririlor

import kotlinx.coroutines.sync.withLock

class ClickSettingsCollector(
    private val source: ClassesViewModel,
    private val transform : suspend (ClickSettings, (RoomsMenuState) -> Unit) -> Unit
) {
    suspend fun collect(value: ClickSettings) {
        // Only one holder of this lock runs at a time.
        source.lock.withLock {
            transform(value, source::emit)
        }
    }
}
