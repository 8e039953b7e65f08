/*
 * Makes a school current by id: it finds the school in the fetched list, picks a section, stores
 * the school id in the cache, then sets that section current; any failed lookup returns with no
 * change.
 */
package app.school

import app.coroutines.Error
import app.coroutines.Success
import app.schools.sync.SchoolsRepository
import app.sections.SetCurrentSectionUseCase
import app.usecase.GetSchoolsUseCase
import school.School
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

class SetCurrentSchoolUseCase(
    private val getSchools: GetSchoolsUseCase,
    private val setCurrentSection: SetCurrentSectionUseCase,
    private val repository: SchoolsRepository,
) {

    suspend operator fun invoke(schoolId: Long) {
        val current = repository.local.cache.currentSchoolId.asStateFlow().first()
        if (current == schoolId) return

        val fetchSchools = getSchools()

        val school = when (fetchSchools) {
            is Success -> @Suppress("UNCHECKED_CAST") (fetchSchools.result as List<School>).firstOrNull { school ->
                school.id == schoolId
            }
            is Error -> return
        } ?: return

        val virtualSection = repository.local.cache.currentSchoolInfo.asStateFlow().first()
        // Example: if the current info has type T and the school has sections [A of type U, B of
        // type T], B is chosen; with no T match A is chosen; with no sections nothing changes.
        val localSection = school.sections
            .firstOrNull { section ->
                section.type == virtualSection.type
            } ?:
            school.sections.firstOrNull() ?: return

        repository.local.cache.currentSchoolId.value = school.id
        setCurrentSection(localSection.id)
    }
}
