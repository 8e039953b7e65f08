package app.coroutine

import app.coroutines.DefaultLazyHolder
import app.coroutines.LazyHolder
import app.coroutines.Success
import app.data.Result
import app.notifications.GetNotificationGroupsUseCase
import app.usecase.GetSchoolsUseCase

/**
 * A list use case as school.notifications.NotificationGroupLoader reads it: [fetch] gives the list as the app's
 * outcome ([Success] with the list, else a [DefaultLazyHolder]). [schools] and [notificationGroups] make the two
 * it reads.
 */
fun interface SessionStore {
    suspend fun fetch(): LazyHolder

    companion object {
        /** The district's schools (GetSchoolsUseCase). */
        @JvmStatic
        fun schools(useCase: GetSchoolsUseCase): SessionStore = SessionStore {
            (useCase() as? Success) ?: DefaultLazyHolder()
        }

        /** The notification groups of the schools (GetNotificationGroupsUseCase). */
        @JvmStatic
        fun notificationGroups(useCase: GetNotificationGroupsUseCase): SessionStore = SessionStore {
            when (val result = useCase.fetch()) {
                is Result.Success -> Success(result.data)
                else -> DefaultLazyHolder()
            }
        }
    }
}
