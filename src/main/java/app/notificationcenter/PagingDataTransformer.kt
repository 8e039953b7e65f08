/*
 * Wraps a downstream collector and filters each PagingData, using androidx filter imported as h,
 * before passing it on. The selector picks the predicate: 0 uses FiltersViewModel and any other
 * value uses filterMessages.
 */
package app.notificationcenter

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector
import androidx.paging.filter as h

internal class PagingDataTransformer(
    private val announcementPage: Int,
    private val collector: FlowCollector<PagingData<Any>>,
    private val notificationCenterViewModel: NotificationCenterViewModel
) : FlowCollector<PagingData<Any>> {
    override suspend fun emit(value: PagingData<Any>) {
        val pagingData = if (announcementPage == 0) {
            value
                .h(FiltersViewModel(notificationCenterViewModel))
        } else {
            value
                .h(filterMessages(notificationCenterViewModel))
        }
        // Each upstream emission yields exactly one downstream emission.
        collector.emit(pagingData)
    }

}
