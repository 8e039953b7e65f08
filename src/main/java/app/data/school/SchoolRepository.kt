package app.data.school

import app.data.entity.SchoolEntity
import mutex.CoroutineContextElement
import mutex.MutexKey
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import school.FeedSectionType
import school.Section

class SchoolRepository(
    val schoolsMutex: Mutex
) {

    val currentSchool = MutableStateFlow<List<SchoolEntity>?>(null)

    val currentSchoolId = MutableStateFlow(-1L)

    val currentSchoolInfo = MutableStateFlow(
        Section(
            -1L,
            "",
            "",
            emptyList(),
            "",
            FeedSectionType.UNKNOWN,
            -1
        )
    )

    // Function to update the current school safely
    suspend fun updateSchools(newSchools: List<SchoolEntity>) {
        val key = MutexKey(schoolsMutex)
        if (coroutineContext[key] != null) {
            _setSchools(newSchools)
        } else {
            // The context element marks this coroutine as holding the lock,
            // so nested calls don't try to lock it again
            withContext(CoroutineContextElement(key)) {
                schoolsMutex.withLock {
                    _setSchools(newSchools)
                }
            }
        }
    }

    private fun _setSchools(newSchools: List<SchoolEntity>) {
        currentSchool.value = newSchools.toList()
    }

    // Waits for a running update that holds the lock before returning the schools
    suspend fun loadSchools(newSchools: List<SchoolEntity>): List<SchoolEntity> {
        if (schoolsMutex.isLocked) {
            val key = MutexKey(schoolsMutex)
            if (coroutineContext[key] == null) {
                return withContext(CoroutineContextElement(key)) {
                    schoolsMutex.withLock {
                        newSchools
                    }
                }
            }
        }
        // If the lock isn't locked or already held, just return schools
        return newSchools
    }
}
