/*
 * Runs school setup under a shared mutex: fetch schools, initialize schools, initialize the
 * default school, then make the stored default school current; the first failed step ends setup
 * with Error and skips the rest.
 */
package app.school

import mutex.CoroutineContextElement
import mutex.MutexKey
import app.coroutines.AppResult
import app.coroutines.Error
import app.coroutines.Success
import app.defaults.InitializeDefaultSchoolUseCase
import app.setup.InitSchoolsUseCase
import app.usecase.GetSchoolsUseCase
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class SchoolSetupUseCase(
    private val getSchoolsUseCase: GetSchoolsUseCase,
    private val initSchoolsUseCase: InitSchoolsUseCase,
    private val initDefaultSchoolUseCase: InitializeDefaultSchoolUseCase,
    private val setCurrentSchool: SetCurrentSchoolUseCase,
    private val getDefaultSchoolId: DefaultSchoolStore,
    private val mutex: Mutex,
) {

    suspend fun initialize(): AppResult<Unit> {
        // Reentrant: a coroutine that already holds the mutex runs the setup directly.
        val mutexKey = MutexKey(mutex)
        val existingKey = coroutineContext[mutexKey]
        if (existingKey != null) return runSetup()

        // The key element is added to the context before locking, so runSetup and anything it
        // calls can see it; a kotlinx Mutex is not reentrant, so a second lock from the same
        // coroutine would suspend forever.
        return withContext(CoroutineContextElement(mutexKey)) {
            mutex.lock()
            try {
                runSetup()
            } finally {
                mutex.unlock()
            }
        }
    }

    private suspend fun runSetup(): AppResult<Unit> {
        val fetchSchools = getSchoolsUseCase()
        if (fetchSchools !is Success) return Error()

        val fetchSections = initSchoolsUseCase()
        if (fetchSections !is Success) return Error()

        val setupScheme = initDefaultSchoolUseCase()
        if (setupScheme !is Success) return Error()

        // first() takes only the id stored now, and SetCurrentSchoolUseCase then does nothing if
        // that school is already current.
        val defaultSchoolId = getDefaultSchoolId.observeDefaultSchoolId().first()
        setCurrentSchool(defaultSchoolId)

        return Success(Unit)
    }
}
