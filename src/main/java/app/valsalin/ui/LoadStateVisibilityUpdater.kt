/*
 * Switches between the feed list and the no-posts message based on the adapter's refresh state and
 * item count.
 */
package app.valsalin.ui

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.binding.ListItemBinding
import app.util.isNullOrZero
import app.util.isNotZero
import com.branelor.media.combined.feed.ui.ValsaLinFragment

class LoadStateVisibilityUpdater(
    private val binding: ListItemBinding,
    private val fragment: ValsaLinFragment
) {
    operator fun invoke(loadState: CombinedLoadStates) {
        // Both views stay GONE while a refresh is loading or has failed. Once it is not loading,
        // one view shows: with 0 items the message shows, and with 3 items the list shows.
        binding.rvCombineFeedList.visibility =
            if (loadState.refresh is LoadState.NotLoading && fragment.adapter.itemCount.isNotZero())
                View.VISIBLE
            else
                View.GONE
        binding.tvLiveFeedNoPosts.visibility =
            if (loadState.refresh is LoadState.NotLoading && fragment.adapter.itemCount.isNullOrZero())
                View.VISIBLE
            else
                View.GONE
    }
}
