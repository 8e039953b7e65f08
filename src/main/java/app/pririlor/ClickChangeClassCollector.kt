package app.pririlor

import kotlinx.coroutines.sync.withLock

class ClickChangeClassCollector(
    private val source: ClassesViewModel,
    private val transform : MainViewModel
) {
    suspend fun collect(value: RoomsMenuEvent.ClickChangeClass) {
        source.lock.withLock {
            transform(value, source::emit)
        }
    }
}
