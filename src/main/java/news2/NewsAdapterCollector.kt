/*
 * Watches the news adapter's load states and, once a refresh reaches U_2, switches between the
 * news list and the no-posts message according to the adapter's current items.
 */
package news2

import android.view.View
import com.branelor.media.news.ui.NewsFragment
import kotlinx.coroutines.flow.collectLatest
import app.sytalix.binding.FragmentFormsV2Binding
import androidx.paging.LoadState.NotLoading as U_2

class NewsAdapterCollector(
    private val binding: FragmentFormsV2Binding,
    private val fragment: NewsFragment
) {
    suspend operator fun invoke() {
        fragment.newsAdapter.loadStateFlow.collectLatest { loadState ->
            // Once the list state settles, show either the list or the empty message
            if (loadState.refresh is U_2) {
                // The two visibilities test opposite conditions on the snapshot, so exactly one
                // view shows; while refresh is in any state other than U_2, neither view is
                // touched.
                binding.rvNews.visibility = if (fragment.newsAdapter.snapshot().isNotEmpty()) {
                    View.VISIBLE
                } else View.GONE
                binding.tvNewsFragmentNoPosts.visibility =
                    if (fragment.newsAdapter.snapshot().isEmpty()) {
                        View.VISIBLE
                    } else View.GONE
            }
        }
    }
}
