package app.setup

import app.coroutines.Error
import app.coroutines.Success
import app.coroutines.WorkScheduler
import app.usecase.GetSchoolsUseCase
import school.School

/**
 * The "init schools" step of SchoolSetupUseCase: the district's schools are in the local store (GetSchoolsUseCase
 * loads them from the server when none are cached) and at least one of them has sections to show; [Success] with
 * those schools, else [Error].
 */
class InitSchoolsUseCase(private val getSchools: GetSchoolsUseCase) {

    suspend operator fun invoke(): WorkScheduler {
        val result = getSchools()
        if (result !is Success) return Error()
        @Suppress("UNCHECKED_CAST")
        val schools = (result.result as List<School>).filter { it.sections.isNotEmpty() }
        return if (schools.isEmpty()) Error() else Success(schools)
    }
}
