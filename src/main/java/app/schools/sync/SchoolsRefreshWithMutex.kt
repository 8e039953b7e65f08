/*
 * Runs one remote refresh only if the schools lock is free right now. It writes a successful fetch
 * to the local store and then reads the stored result back.
 */
package app.schools.sync

import app.core.base.DataResult as BaseViewModel
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex

internal class SchoolsRefreshWithMutex(
    private val lock: Mutex,
    private val repository: SchoolsRepository,
    private val cacheDuration: Long
) {
    suspend operator fun invoke(): BaseViewModel? {
        // tryLock does not suspend. A null here tells SchoolsCacheCoordinator that another refresh
        // is running, so it waits instead.
        if (!lock.tryLock()) {
            return null
        }
        return try {
            when (val remoteResult = repository.remote.fetchSchools(cacheDuration)) {
                is DataResultFailure<*> -> remoteResult
                is DataResultSuccess<*> -> {
                    repository.local.syncSchools(@Suppress("UNCHECKED_CAST") (remoteResult.data as List<school.School>))
                    repository.observeSchools(cacheDuration).first()
                }
            }
        } finally {
            lock.unlock()
        }
    }
}
