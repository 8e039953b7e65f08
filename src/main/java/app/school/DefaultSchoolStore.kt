/*
 * Reads the default school id from local preferences as a flow and forwards default-school writes
 * to the repository's local store.
 */
package app.school

import app.schools.sync.SchoolsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class DefaultSchoolStore(
    private val repository: SchoolsRepository,
    // Every variant uses the repository in the same way.
    @Suppress("UNUSED_PARAMETER") variant: Int,
) {

    /**
     * distinctUntilChanged drops repeats, so collectors see a new value only when the stored id
     * actually changes.
     */
    fun observeDefaultSchoolId(): Flow<Long> =
        repository.local.settings.preferences.observeLong("default_school_id").distinctUntilChanged()
    fun observe(): Flow<Long> = observeDefaultSchoolId()

    suspend fun setDefaultSchool(
        schoolId: Long,
        isDefault: Boolean,
    ) {
        repository.local.setDefaultSchool(
            schoolId,
            isDefault
        )
    }
}
