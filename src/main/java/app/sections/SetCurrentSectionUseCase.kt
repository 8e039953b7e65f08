package app.sections

import app.data.school.SchoolRepository
import school.FeedSectionType
import school.Section

/**
 * The "set current section" use case: makes a section of the current school ([SchoolRepository.currentSchoolId])
 * the one the home feed shows ([SchoolRepository.currentSchoolInfo]), by its id or by its type. Nothing changes
 * when the current school has no such section.
 */
class SetCurrentSectionUseCase(private val repository: SchoolRepository) {

    /** As the DI component creates it (ProviderFactory's `Binding(executor(), wardsRepository())`): the schools repository's cache. */
    constructor(getCurrentSchool: app.session2.GetCurrentSchoolUseCase, schools: app.schools.sync.SchoolsRepository) : this(schools.local.cache)

    operator fun invoke(sectionId: Long) = select { it.id == sectionId }

    operator fun invoke(type: FeedSectionType) = select { it.type == type }

    private fun select(predicate: (Section) -> Boolean) {
        val schoolId = repository.currentSchoolId.value
        val school = repository.currentSchool.value?.firstOrNull { it.id == schoolId } ?: return
        repository.currentSchoolInfo.value = school.sections.firstOrNull(predicate) ?: return
    }
}
