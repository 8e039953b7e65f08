package app.notificationcount

import app.messaging.CountPair
import kotlinx.coroutines.flow.MutableStateFlow

/** The notification center's unread messages and announcements, as last counted by [RetrofitBuilder] (one for the app). */
class NotificationCenterUnreadCount {
    val counts = MutableStateFlow(CountPair(0, 0))
}
