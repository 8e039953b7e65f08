package common

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.branelor.media.livefeed.ui.LiveFeedFragment

// Pull-to-refresh listeners of several lists (the release build merged them into one class); [kind] tells which.
// 20: the live feed: the spinner stops and the feed loads again.
class RefreshCallbacks(
    private val view: SwipeRefreshLayout,
    private val host: Any,
    private val kind: Int,
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        when (kind) {
            20 -> {
                view.isRefreshing = false
                (host as LiveFeedFragment).liveFeedAdapter.refresh()
            }
            else -> throw IllegalArgumentException("unknown refresh listener $kind")
        }
    }
}
