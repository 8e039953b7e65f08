// Stand-in for room-paging's ThreadSafeInvalidationObserver (androidx.room.paging.util, internal to room-paging,
// which the registry doesn't serve): an InvalidationTracker observer of a paging source's tables, registered
// with the database once, calling back when one of the tables changes.
package room

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import java.util.concurrent.atomic.AtomicBoolean

class ThreadSafeInvalidationObserver(
    tables: Array<String>,
    private val onInvalidated: () -> Unit,
) : InvalidationTracker.Observer(tables) {
    private val registered = AtomicBoolean(false)

    override fun onInvalidated(tables: Set<String>) {
        onInvalidated()
    }

    fun registerIfNecessary(db: RoomDatabase) {
        if (registered.compareAndSet(false, true)) {
            db.invalidationTracker.addWeakObserver(this)
        }
    }
}
