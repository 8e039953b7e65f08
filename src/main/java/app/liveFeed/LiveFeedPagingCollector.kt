/*
 * Pushes each PagingData into the feed adapter; collectLatest cancels a pending submitData when
 * newer data arrives.
 */
package app.livefeed

import com.branelor.media.livefeed.ui.LiveFeedFragment
import kotlinx.coroutines.flow.collectLatest

internal class LiveFeedPagingCollector(private val fragment: LiveFeedFragment) {
    suspend fun collect() {
        fragment.run {
            viewModel.pagingData.collectLatest { pagingData ->
                liveFeedAdapter.submitData(pagingData)
            }
        }
    }
}
