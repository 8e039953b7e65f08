/*
 * Keeps locally stored schools and a cached school list in step, with both operations run under
 * the same mutex via withReentrantLock. Syncing merges a server list so that known schools keep
 * their stored favourite flag, then writes it to the DAO and the cache. Toggling a favourite
 * updates the DAO first, then patches the cached list if one exists.
 */
package app.organization

import app.core.withReentrantLock
import app.dao.SchoolDao
import app.data.school.SchoolRepository
import app.keyvalue.KeyValueHolder
import app.ui.AuthMapper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import school.School

class OrganizationRepository(
    private val organizationDao: SchoolDao,
    roomDataMapper: AuthMapper,
    val cache: SchoolRepository,
    private val keyValueDataSource: KeyValueHolder,
    private val schoolsMutex: Mutex
) {
    val settings get() = keyValueDataSource.keyValueDataSource

    suspend fun syncSchools(
        serverModels: List<School>,
    ) {
        schoolsMutex.withReentrantLock {
            val currentSchoolEntities = organizationDao.loadSchools()

            // Schools already stored locally keep their stored favourite flag
            val mergedSchools = serverModels.map { serverSchool ->
                val existing = currentSchoolEntities.find { it.id == serverSchool.id }

                // For example, a server school with id 5 whose stored entity has checked=true
                // comes out with isFavourite=true, whatever the server sent.
                if (existing != null) serverSchool.copy(isFavourite = existing.checked) else serverSchool
            }

            organizationDao.replaceSchools(AuthMapper.toSchoolEntities(mergedSchools))
            cache.updateSchools(mergedSchools)
        }
    }


    suspend fun syncCachedSchools(id: Long, isFavourite: Boolean) {
        schoolsMutex.withReentrantLock {
            if (isFavourite) {
                organizationDao.checkSchool(id)
            } else {
                organizationDao.uncheckSchool(id)
            }
            // first() takes the cache's current value; when it is null, only the DAO row changes.
            val currentSchools = cache.currentSchool.first()

            if (currentSchools != null) {
                val updatedList = currentSchools.map { school ->
                    if (school.id == id) school.copy(isFavourite = isFavourite) else school
                }
                cache.updateSchools(updatedList)
            }
        }


    }

}
