/*
 * Waits until no other refresh holds the schools lock, then returns the first stored-schools
 * result read under that lock.
 */
package app.schools.sync

import app.core.base.DataResult as BaseViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class SchoolsForcedRefresh(
    private val lock: Mutex,
    private val repository: SchoolsRepository,
    private val cacheDuration: Long
) {
    suspend operator fun invoke(): BaseViewModel? {
        // withLock suspends until the lock is free and releases it once first() returns or throws.
        lock.withLock {
            return repository.observeSchools(cacheDuration).first()
        }
    }
}
