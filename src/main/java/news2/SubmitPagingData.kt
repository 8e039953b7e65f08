/*
 * Passes a PagingData of NewsUI to the news fragment's adapter, suspending for as long as
 * submitData does.
 */
package news2

import androidx.paging.PagingData
import com.branelor.media.news.ui.NewsFragment
import com.branelor.media.news.ui.model.NewsUI

internal class SubmitPagingData(private val fragment: NewsFragment) {

    suspend fun submit(pagingData: PagingData<NewsUI>) {
        fragment.newsAdapter.submitData(
            pagingData
        )
    }
}
