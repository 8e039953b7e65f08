/*
 * Builds a Pager for one notification list under the given ActivityFilter and forwards every
 * PagingData it produces into the calling collector.
 */
package app.notificationcenter

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.messaging.ActivityFilter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<PagingData<Any>>.announcementPagingCoroutine(
    announcementPage: Int,
    it: ActivityFilter,
    notificationCenterViewModel: NotificationCenterViewModel
) {
    // The adapter gets 1 when announcementPage is 0 and 0 for any other value; pages hold 20 items
    // and the first load holds 50.
    emitAll(
        Pager(
            PagingConfig(pageSize = 20, prefetchDistance = 20, initialLoadSize = 50),
            pagingSourceFactory = BreadCrumbAdapter(
                notificationCenterViewModel,
                it,
                if (announcementPage == 0) 1 else 0
            )
        ).flow
    )
}
