package app.notificationcenter

import app.messaging.ActivityFilter

/** New badges (the school's unread counters changed): the notification center counts its unread items again. */
internal class BadgesChangeHandler(private val viewModel: NotificationCenterViewModel) : suspend (Any?) -> Unit {
    override suspend fun invoke(badges: Any?) {
        viewModel.refreshNotificationCenterUnreadCount()
    }
}

/** Another activity filter (all / unread): both lists start again from their first page. */
internal class ActivityFilterChangeHandler(private val viewModel: NotificationCenterViewModel) : suspend (ActivityFilter) -> Unit {
    override suspend fun invoke(filter: ActivityFilter) {
        viewModel.announcementPage = 0
        viewModel.messagePage = 0
    }
}

/**
 * PagingDataTransformer's filters: with the unread filter on, the items read meanwhile (an announcement seen,
 * a thread opened) leave the list; with no filter every item stays.
 */
internal class FiltersViewModel(private val viewModel: NotificationCenterViewModel) : suspend (Any) -> Boolean {
    override suspend fun invoke(item: Any): Boolean =
        viewModel.activityFilter.value != ActivityFilter.ACTIVITY_FILTER_UNREAD ||
            !(item as com.branelor.notification.center.ui.models.AnnouncementUI).seen
}

internal fun filterMessages(viewModel: NotificationCenterViewModel): suspend (Any) -> Boolean = { item ->
    viewModel.activityFilter.value != ActivityFilter.ACTIVITY_FILTER_UNREAD ||
        !(item as com.branelor.notification.center.ui.models.MessageUI).seen
}
