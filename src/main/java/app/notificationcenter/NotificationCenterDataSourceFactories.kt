package app.notificationcenter

import androidx.paging.PagingSource
import app.mapping.MimeTypeParser
import app.messaging.ActivityFilter
import app.notifications.NotificationQuery
import app.paging.MultiPagingSource

/**
 * The notification center's messages list source (the view model's notificationCenterMessagesDataSourceFactory):
 * a new paged source of the messages of [query] with an activity filter, mapped to the list's items by [mapper].
 */
class NotificationCenterMessagesDataSourceFactory(val mapper: MimeTypeParser, val query: NotificationQuery) {
    fun create(filter: ActivityFilter): PagingSource<Any, Any> = MultiPagingSource(query, filter, mapper, 0.toByte())
}

/** The announcements list source of the notification center, as [NotificationCenterMessagesDataSourceFactory]. */
class NotificationCenterAnnouncementDataSourceFactory(val mapper: MimeTypeParser, val query: NotificationQuery) {
    fun create(filter: ActivityFilter): PagingSource<Any, Any> = MultiPagingSource(query, filter, mapper)
}
