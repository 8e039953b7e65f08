/*
 * Forwards each paging emission to the news adapter, cancelling an unfinished submit when newer
 * data arrives.
 */
package news2

import com.branelor.media.news.ui.NewsFragment
import kotlinx.coroutines.flow.collectLatest

class LatestNewsCollector(
    private val fragment: NewsFragment
) {
    suspend operator fun invoke() {
        fragment.viewModel.pagingData.collectLatest {
            fragment.newsAdapter.submitData(it)
        }
    }
}
