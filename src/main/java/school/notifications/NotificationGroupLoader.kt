/*
 * Builds one list of notification groups ordered by school. It fetches schools and groups, indexes
 * the groups by schoolId, sorts the schools with BreadCrumbAdapter, and appends each school's
 * groups in that order. It returns Success with the list, or DefaultLazyHolder when either fetch
 * fails or nothing matched.
 */
package school.notifications

import app.coroutine.SessionStore
import app.coroutines.DefaultLazyHolder
import app.coroutines.LazyHolder
import app.coroutines.Success
import app.serialization.isSuccess
import app.notifications.NotificationGroup
import school.School

class NotificationGroupLoader(
    private val getSchoolsUseCase: SessionStore,
    private val getNotificationGroupsUseCase: SessionStore
) {
    suspend fun load(): LazyHolder {
        // Both fetches run one after the other, even if the first one fails.
        val schools = getSchoolsUseCase.fetch()
        val groups = getNotificationGroupsUseCase.fetch()
        val successResponse = schools.isSuccess() && groups.isSuccess()

        return if (successResponse) {
            val notificationGroups = ((groups as Success).result as List<NotificationGroup>).groupBy { it.schoolId }
            val schoolItems = ((schools as Success).result as List<School>).sortedWith(BreadCrumbAdapter())

            val notificationItems = schoolItems.fold(mutableListOf<NotificationGroup>()) { acc, item ->
                acc.addAll(notificationGroups[item.id] ?: emptyList())
                acc
            }

            // An empty result gives the same DefaultLazyHolder as a failed fetch.
            if (notificationItems.isEmpty()) {
                DefaultLazyHolder()
            } else {
                Success(notificationItems)
            }
        } else {
            DefaultLazyHolder()
        }
    }
}
