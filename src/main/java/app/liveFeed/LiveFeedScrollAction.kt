package app.livefeed

import androidx.recyclerview.widget.RecyclerView
import app.ui.deferred.DeferredAction
import com.google.android.material.appbar.AppBarLayout
import com.branelor.media.livefeed.ui.LiveFeedFragment

/**
 * An index of 0 selects the item; any other value scrolls to it.
 */
internal class LiveFeedScrollAction(
    private val fragment: LiveFeedFragment,
    private val index: Int
) : Function1<Long, Unit> {
    override fun invoke(itemId: Long) {
        when (index) {
            0 -> fragment.viewModel.selectItem(itemId)

            else -> {
// Find the index of the item with the given itemId in the current list
                val itemIndex = fragment.liveFeedAdapter.snapshot()
                    .indexOfFirst { it?.id == itemId }

// Jump to the matched item; otherwise go back to the top and expand the app bar
                if (itemIndex > 0) {
                    // Nothing happens when the fragment has no binding. The deferred action is
                    // queued on the view, running after this call returns.
                    fragment.binding?.run {
                        (thumbnailView as RecyclerView).scrollToPosition(itemIndex)
                        thumbnailView.post(DeferredAction(itemIndex, 2, this))
                    }
                } else {
                    (fragment.binding?.thumbnailView as RecyclerView?)?.smoothScrollToPosition(0)
                    (fragment.binding?.timestampView as AppBarLayout?)?.setExpanded(true)
                }
            }
        }
    }
}
