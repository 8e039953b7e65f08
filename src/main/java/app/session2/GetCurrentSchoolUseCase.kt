package app.session2

import app.data.school.SchoolRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import school.School

/**
 * The school the user is looking at: the one whose id the school cache holds as current
 * (set by SetCurrentSchoolUseCase from the default school stored in preferences), read from the
 * cached list of the user's schools.
 */
class GetCurrentSchoolUseCase @Inject constructor(
    private val schoolRepository: SchoolRepository,
) {

    /** Emits the current school each time it or the choice of current school changes. */
    operator fun invoke(): Flow<School> =
        combine(schoolRepository.currentSchool.filterNotNull(), schoolRepository.currentSchoolId) { schools, id ->
            schools.firstOrNull { it.id == id }
        }.filterNotNull().distinctUntilChanged()

    /** The current school now (waits until the schools are loaded and one is chosen). */
    suspend fun getCurrentSchool(): School = invoke().first()
}
