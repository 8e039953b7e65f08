/*
 * Fetches a session result under a mutex, maps each element to a School, keeps the non-null ones,
 * sorts them, and inserts them locally. If no stored school is a favourite, the first sorted one
 * becomes the default. A failed fetch or an empty mapped list returns DefaultLazyHolder; otherwise
 * the result is Success(Unit).
 */
package app.sync.tasks

import app.chat.mapper.SortComparator
import app.coroutines.DefaultLazyHolder
import app.coroutines.LazyHolder
import app.coroutines.Success
import app.model.ViewModelLazy
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import school.School

/**
 * Fetches and maps all schools and stores them locally.
 * If none of them is marked as favourite, the first one becomes the default school.
 */
class SyncTaskRunner(
    private val mutex: Mutex,
    private val syncContext: ViewModelLazy,
) {
    suspend operator fun invoke(): LazyHolder {
        // Holding the lock over fetch, insert and default selection keeps concurrent callers that
        // share this mutex from interleaving those steps.
        mutex.withLock {
            val schools = when (val result = syncContext.sessionStore.fetchSession()) {
                is Success -> result.result
                else -> return DefaultLazyHolder()
            }
            val list = schools as Iterable<*>
            var schoolList: ArrayList<School>? = null
            for (_school in list) {
                // The list is created on the first element, so an empty input leaves it null.
                val _schoolList = schoolList ?: ArrayList<School>(1)
                syncContext.mapSchool(_school as School)?.let(_schoolList::add)
                schoolList = _schoolList
            }
            // When every element maps to null the list is empty; setting it to null lets the next
            // check return for both empty cases.
            if (schoolList?.isEmpty() == true) {
                schoolList = null
            }
            schoolList ?: return DefaultLazyHolder()
            val sortedSchools = schoolList.sortedWith(SortComparator(8))
            syncContext.schoolsRepository.local.insertSchools(sortedSchools)
            if (sortedSchools.none(School::isFavourite)) {
                // first() has an element here because empty results already returned.
                syncContext.defaultSchoolStore.setDefaultSchool(sortedSchools.first().id, true)
            }
            return Success(Unit)
        }
    }
}
