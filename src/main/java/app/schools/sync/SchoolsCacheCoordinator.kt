/*
 * Turns the cached school list into a result, refreshing from the remote source when there is
 * none. SchoolsRepository.observeSchools feeds this coordinator, and the coordinator reads
 * observeSchools again after a refresh, so calls can nest inside one another. A coroutine context
 * element keyed on the shared Mutex marks calls that already run under the refresh. Those calls
 * work directly instead of locking again, because the Mutex is not reentrant. First
 * SchoolsRefreshWithMutex tries the lock without waiting. If that gives null, SchoolsForcedRefresh
 * waits for the lock and then reads the stored schools.
 */
package app.schools.sync

import app.core.base.DataResult as BaseViewModel
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext
import mutex.CoroutineContextElement
import mutex.MutexKey

class SchoolsCacheCoordinator(
    private val repository: SchoolsRepository,
    private val cacheDuration: Long
) : suspend (List<*>?) -> BaseViewModel? {
    override suspend fun invoke(cachedSchools: List<*>?): BaseViewModel? {
        // A non-null list is returned as it is, even an empty one: emptyList() becomes
        // DataResultSuccess(emptyList()) and nothing is fetched.
        return cachedSchools?.let { DataResultSuccess(it) } ?: run {
            val lock = repository.schoolsMutex
            val lockKey = MutexKey(lock)
            // The key in the context means this coroutine already holds the schools lock.
            val isRefreshInProgress = coroutineContext[lockKey] != null
            val refreshed = if (isRefreshInProgress) {
                // A failed fetch is returned unchanged, and the local store is left as it was.
                when (val remoteResult = repository.remote.fetchSchools(cacheDuration)) {
                    is DataResultFailure<*> -> remoteResult
                    is DataResultSuccess<*> -> {
                        repository.local.syncSchools(@Suppress("UNCHECKED_CAST") (remoteResult.data as List<school.School>))
                        repository.observeSchools(cacheDuration).first()
                    }
                }
            } else {
                // Adding the element before the refresh lets the nested observeSchools call inside
                // it see the key and skip the lock.
                withContext(CoroutineContextElement(lockKey)) {
                    SchoolsRefreshWithMutex(lock, repository, cacheDuration).invoke()
                }
            }
            if (refreshed != null) {
                return refreshed
            }

            // No result yet: wait for the lock and read the stored schools.
            val waitKey = MutexKey(lock)
            if (coroutineContext[waitKey] != null) {
                repository.observeSchools(cacheDuration).first()
            } else {
                withContext(CoroutineContextElement(waitKey)) {
                    SchoolsForcedRefresh(lock, repository, cacheDuration).invoke()
                }
            }
        }
    }
}
