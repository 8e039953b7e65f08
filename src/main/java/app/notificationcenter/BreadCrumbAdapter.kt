package app.notificationcenter

import androidx.paging.PagingSource
import app.messaging.ActivityFilter

/**
 * The notification center pager's source factory (announcementPagingCoroutine): [kind] 1 makes the announcements'
 * source, 0 the messages', each for the activity filter chosen.
 */
internal class BreadCrumbAdapter(
    private val viewModel: NotificationCenterViewModel,
    private val filter: ActivityFilter,
    private val kind: Int
) : () -> PagingSource<Any, Any> {
    override fun invoke(): PagingSource<Any, Any> =
        if (kind == 1) viewModel.notificationCenterAnnouncementDataSourceFactory.create(filter)
        else viewModel.notificationCenterMessagesDataSourceFactory.create(filter)
}
