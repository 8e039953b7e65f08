package app.dashboard

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import app.locale.GetCurrentLocaleUseCase
import app.notification.ui.NotificationUI
import app.session2.AnnouncementsDataSourceFactory
import app.session2.NotificationsPage

/**
 * The notifications screen's pages (LambdaDispatcher 4): the notifications the current section sent, in the
 * user's locale, as the list shows them (the message, and its day as "month day").
 */
class DashboardPageLoader(
    private val source: AnnouncementsDataSourceFactory,
    private val getCurrentLocaleUseCase: GetCurrentLocaleUseCase,
) : PagingSource<Int, NotificationUI>() {

    override fun getRefreshKey(state: PagingState<Int, NotificationUI>): Int? =
        state.anchorPosition?.let { position ->
            val page = state.closestPageToPosition(position) ?: return@let null
            page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
        }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NotificationUI> {
        val page = params.key ?: 1
        return when (val result = source.getNotifications(page, params.loadSize, getCurrentLocaleUseCase().code)) {
            is DataResultSuccess<*> -> {
                val notifications = result.data as NotificationsPage
                LoadResult.Page(
                    data = notifications.notifications.map { notification ->
                        NotificationUI(
                            message = notification.message.orEmpty(),
                            date = listOfNotNull(notification.month, notification.day).joinToString(" "),
                        )
                    },
                    prevKey = if (page > 1) page - 1 else null,
                    nextKey = if (page < notifications.lastPage) page + 1 else null,
                )
            }
            is DataResultFailure<*> -> LoadResult.Error(result.failure as? Throwable ?: IllegalStateException("Notifications not loaded"))
            else -> LoadResult.Error(IllegalStateException("Notifications not loaded"))
        }
    }
}
