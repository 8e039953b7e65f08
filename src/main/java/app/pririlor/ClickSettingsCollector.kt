package app.pririlor

import kotlinx.coroutines.sync.withLock

class ClickSettingsCollector(
    private val source: ClassesViewModel,
    private val transform : MainViewModel
) {
    suspend fun collect(value: RoomsMenuEvent.ClickSettings) {
        source.lock.withLock {
            transform(value, source::emit)
        }
    }
}
