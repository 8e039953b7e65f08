package repository

import androidx.paging.PagingSource
import app.helpers.MediaMappers
import app.paging.MultiPagingSource
import app.session2.MenuRepository
import com.branelor.media.news.ui.model.NewsUI

/**
 * What the news list's pager makes its paging sources from: the news source and its mapper, and the news filter
 * chosen in the toolbar ([filterId], null for all news); keeps the paging source made last ([adapter]) so that a
 * change of filter can invalidate it (FeedRenderer does, through NewsViewModel.filterState).
 */
class NewsDataSourceFactory(
    val source: MenuRepository,
    val mapper: MediaMappers,
) {
    var filterId: Long? = null

    var adapter: PagingSource<*, *>? = null

    @Suppress("UNCHECKED_CAST")
    fun create(): PagingSource<Int, NewsUI> =
        (MultiPagingSource(source, mapper, filterId) as PagingSource<Int, NewsUI>).also { adapter = it }
}
