package app.defaults

import app.coroutines.Error
import app.coroutines.Success
import app.coroutines.WorkScheduler
import app.school.DefaultSchoolStore
import app.usecase.GetSchoolsUseCase
import kotlinx.coroutines.flow.first
import school.School

/**
 * The "init default school" step of SchoolSetupUseCase: keeps the default school the user chose when the district
 * still has it; else the first favourite school, else the first school by position, becomes the default.
 * [Success] with the default school's id, [Error] when there are no schools.
 */
class InitializeDefaultSchoolUseCase(
    private val getSchools: GetSchoolsUseCase,
    private val defaultSchool: DefaultSchoolStore,
) {

    suspend operator fun invoke(): WorkScheduler {
        val result = getSchools()
        if (result !is Success) return Error()
        @Suppress("UNCHECKED_CAST")
        val schools = (result.result as List<School>).sortedBy { it.position }
        if (schools.isEmpty()) return Error()

        val currentDefault = defaultSchool.observeDefaultSchoolId().first()
        if (schools.any { it.id == currentDefault }) return Success(currentDefault)

        val newDefault = (schools.firstOrNull { it.isFavourite } ?: schools.first()).id
        defaultSchool.setDefaultSchool(newDefault, true)
        return Success(newDefault)
    }
}
