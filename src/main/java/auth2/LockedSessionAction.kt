/*
 * Calls the repository's S() and then holder.refresh() while holding the mutex, and unlocks in
 * finally even if either call throws.
 */
package auth2

import app.model.ViewModelLazy
import com.google.crypto.tink.internal.p_2
import kotlinx.coroutines.sync.Mutex

class LockedSessionAction(
    private val mutex: Mutex,
    private val holder: ViewModelLazy
) {

    suspend fun run() {
        mutex.lock()
        try {
            (holder.repository as p_2).S()
            holder.refresh()
        } finally {
            mutex.unlock()
        }
    }
}
