package app.notifications

import app.core.base.DataResultSuccess
import app.coroutines.DefaultLazyHolder
import app.coroutines.LazyHolder
import app.coroutines.Success
import app.notifications.data.NotificationRepository

// kind picks which repository call each query makes
class NotificationQuery(
    private val accountId: Int,
    private val repository: NotificationRepository,
    private val kind: Int,
) {
    suspend fun queryCount(page: Int?, folder: String?, filter: String?): LazyHolder {
        val result = if (kind == 1) {
            repository.api.queryNotifications(page, folder, filter, accountId)
        } else {
            repository.api.queryMessages(page, folder, filter, accountId)
        }

        val other = if (result is DataResultSuccess<*>) {
            Success(result.data)
        } else {
            DefaultLazyHolder()
        }
        return other
    }

    /** One item by its id (kind 0 an announcement, else a message thread), as the notification center opens it. */
    suspend operator fun invoke(id: String): LazyHolder = queryItems(id) as LazyHolder

    suspend fun queryItems(query: String?): Any? {
        val result = if (kind == 0) {
            repository.api.queryAccountNotifications(accountId, query)
        } else {
            repository.api.queryAccountMessages(accountId, query)
        }
        val json = app.mapping.toPayloadMapper(result)
        return json
    }
}
