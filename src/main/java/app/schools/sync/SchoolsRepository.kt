/*
 * Holds the remote and local sources together with the one Mutex that keeps school refreshes from
 * running at the same time.
 */
package app.schools.sync

import app.core.base.DataResult as BaseViewModel
import app.data.school.LoadSchoolsContinuation
import app.organization.OrganizationRepository
import app.remote.mapper.RemoteDataMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.sync.Mutex

class SchoolsRepository(
    val remote: RemoteDataMapper,
    val local: OrganizationRepository,
    val schoolsMutex: Mutex
) {
    fun observeSchools(cacheDuration: Long): Flow<BaseViewModel?> {
        // Each currentSchool emission goes through LoadSchoolsContinuation, and its output goes to
        // the coordinator. mapLatest cancels unfinished work for the previous school.
        return local.cache.currentSchool
            .mapLatest(LoadSchoolsContinuation(local.cache))
            .mapLatest(SchoolsCacheCoordinator(this, cacheDuration))
    }
}
