/*
 * Wraps the local cache's current school info state flow in WorkScheduler kind 0 and reads single
 * values from the resulting flow.
 */
package app.school

import app.schools.sync.SchoolsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

class SchoolFlowProvider(
    private val repository: SchoolsRepository,
) {

    var currentSchoolId: Long = 0

    fun observeSchools(): Flow<Any?> =
        WorkScheduler(0, repository.local.cache.currentSchoolInfo.asStateFlow())

    suspend fun firstSchool(): Any? = observeSchools().first()
}
