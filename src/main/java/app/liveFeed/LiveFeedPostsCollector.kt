/*
 * Watches the feed adapter's load states and, after each finished refresh, shows either the post
 * list or the no-posts text. It also starts observing the view model's paging status when
 * StringUtils.isEmpty accepts the item count.
 */
package app.livefeed

import androidx.core.view.isVisible
import app.binding.ListItemBinding
import app.valsalin.ui.rvLiveFeedList
import app.valsalin.ui.tvLiveFeedNoPosts
import com.branelor.media.livefeed.ui.LiveFeedFragment
import kotlinx.coroutines.flow.collectLatest
import observer.ObserverAdapter
import app.livefeed.LiveFeedScrollAction as LiveFeedFragmentCallback
import app.utils.StringUtils
import androidx.paging.LoadState.NotLoading as U_2

class LiveFeedPostsCollector(
    private val binding: ListItemBinding,
    private val fragment: LiveFeedFragment,
) {
    suspend fun collect() =
        fragment.liveFeedAdapter.loadStateFlow.collectLatest { loadStates ->
            if (loadStates.refresh is U_2) {
                if (StringUtils.isEmpty(fragment.liveFeedAdapter.itemCount)) {
                    fragment.viewModel.pagingStatus.observe(
                        fragment.viewLifecycleOwner,
                        ObserverAdapter(LiveFeedFragmentCallback(fragment, 1))
                    )
                }
                // The two snapshot tests are opposite, so exactly one of the two views is visible.
                binding.rvLiveFeedList.isVisible =
                    fragment.liveFeedAdapter.snapshot().isNotEmpty()
                binding.tvLiveFeedNoPosts.isVisible =
                    fragment.liveFeedAdapter.snapshot().isEmpty()
            }
        }
}
