package app.notificationcount

import app.messaging.AnnouncementsList
import app.messaging.CountPair
import app.messaging.Messages
import app.notifications.NotificationQuery
import app.serialization.ResultUtils
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex

/**
 * The "refresh notification center unread count" use case (the release build kept it under this name): counts
 * the unread announcements and messages (the notification center's queries with the unread filter) and stores
 * them in [NotificationCenterUnreadCount]. A refresh already running makes another call return at once.
 */
class RetrofitBuilder(
    private val announcementsQuery: NotificationQuery,
    private val messagesQuery: NotificationQuery,
    private val unreadCount: NotificationCenterUnreadCount,
) {
    private val guard = Mutex()

    suspend operator fun invoke() {
        if (!guard.tryLock()) return
        try {
            coroutineScope {
                val announcements = async {
                    (ResultUtils.valueOrNull(announcementsQuery.queryCount(1, null, UNREAD)) as AnnouncementsList?)?.totalItems ?: 0
                }
                val messages = async {
                    (ResultUtils.valueOrNull(messagesQuery.queryCount(1, null, UNREAD)) as Messages?)?.totalItems ?: 0
                }
                unreadCount.counts.value = CountPair(messages.await(), announcements.await())
            }
        } finally {
            guard.unlock()
        }
    }

    private companion object {
        const val UNREAD = "ACTIVITY_FILTER_UNREAD"
    }
}
