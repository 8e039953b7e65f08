package app.livefeed

import androidx.paging.PagingSource
import app.helpers.UiHelpers
import app.models.LiveFeedItem
import app.paging.MultiPagingSource
import app.session2.MenuRepository

/**
 * What the live feed's pager makes its paging sources from: the live feed source and its mapper, and the filter
 * chosen in the toolbar ([filterId], null for the whole feed); keeps the paging source made last ([adapter]) so that
 * a change of filter can invalidate it (FeedRenderer does, through LiveFeedViewModel.filterState).
 */
class LiveFeedDataSourceFactory(
    val source: MenuRepository,
    val mapper: UiHelpers,
) {
    var filterId: Long? = null

    var adapter: PagingSource<*, *>? = null

    @Suppress("UNCHECKED_CAST")
    fun create(): PagingSource<Int, LiveFeedItem> =
        (MultiPagingSource(source, mapper, filterId) as PagingSource<Int, LiveFeedItem>).also { adapter = it }
}
