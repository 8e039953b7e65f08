package app.usecase

import app.core.base.DataResultSuccess
import app.coroutines.Error
import app.coroutines.Success
import app.coroutines.WorkScheduler
import app.data.Result
import app.schools.sync.SchoolsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import school.School

/**
 * The "get schools" use case (MainViewModel and the notification settings name it app.coroutine.SessionStore):
 * the district's schools from [SchoolsRepository], loaded from the server when none are cached. [invoke] gives
 * the app's outcome form ([Success] with the list, else [Error]), [fetch] the [Result] form, [observeSchools]
 * each new list.
 */
class GetSchoolsUseCase(val repository: SchoolsRepository) {

    suspend fun execute(): WorkScheduler = invoke()

    suspend operator fun invoke(): WorkScheduler =
        schoolsOf(repository.observeSchools(CACHE_DURATION).first())?.let { Success(it) } ?: Error()

    suspend fun fetch(): Result<List<School>> =
        schoolsOf(repository.observeSchools(CACHE_DURATION).first())?.let { Result.Success(it) } ?: Result.Error()

    fun observeSchools(): Flow<List<School>> = repository.observeSchools(CACHE_DURATION).mapNotNull { schoolsOf(it) }

    /** The schools as the settings screen reads them ([observeSchools]). */
    fun getSchools(): Flow<List<School>> = observeSchools()

    @Suppress("UNCHECKED_CAST")
    private fun schoolsOf(result: Any?): List<School>? = (result as? DataResultSuccess<*>)?.data as? List<School>

    companion object {
        /** How long the cached schools are used before they are loaded again (an hour). */
        const val CACHE_DURATION = 60 * 60 * 1000L
    }
}
