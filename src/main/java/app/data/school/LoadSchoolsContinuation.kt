package app.data.school

import school.School

/**
 * The step SchoolsRepository.observeSchools maps each cached list through: waits for an update of the
 * school cache that holds its lock, then hands the schools on (null while nothing is cached).
 */
class LoadSchoolsContinuation(
    private val cache: SchoolRepository,
) : suspend (List<School>?) -> List<School>? {
    override suspend fun invoke(schools: List<School>?): List<School>? =
        schools?.let { cache.loadSchools(it) }
}
