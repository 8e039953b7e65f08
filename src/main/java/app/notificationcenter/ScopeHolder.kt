package app.notificationcenter

import app.notificationcount.NotificationCenterUnreadCount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The "get notification center unread count" use case (the release build kept it under this name): the unread
 * messages and announcements together, again each time [app.notificationcount.RetrofitBuilder] counts them.
 */
class ScopeHolder(private val unreadCount: NotificationCenterUnreadCount) {
    operator fun invoke(): Flow<Int> = unreadCount.counts.map { it.messages + it.announcements }
}
