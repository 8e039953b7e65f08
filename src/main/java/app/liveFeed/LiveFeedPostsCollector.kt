package app.livefeed

import androidx.core.view.isVisible
import app.binding.ListItemBinding
import com.branelor.media.livefeed.ui.LiveFeedFragment
import kotlinx.coroutines.flow.collectLatest
import observer.ObserverAdapter
import app.utils.StringUtils
import androidx.paging.LoadState.NotLoading as U_2

class LiveFeedPostsCollector(
    private val binding: ListItemBinding,
    private val fragment: LiveFeedFragment,
) {
    suspend fun collect() =
        fragment.liveFeedAdapter.f.collectLatest { loadStates ->
            if (loadStates.refresh is U_2) {
                if (StringUtils.isEmpty(fragment.liveFeedAdapter.a())) {
                    fragment.viewModel.pagingStatus.observe(
                        fragment.viewLifecycleOwner,
                        ObserverAdapter(LiveFeedFragmentCallback(fragment, 1))
                    )
                }
                binding.rvLiveFeedList.isVisible =
                    fragment.liveFeedAdapter.v().isNotEmpty()
                binding.tvLiveFeedNoPosts.isVisible =
                    fragment.liveFeedAdapter.v().isEmpty()
            }
        }
}
