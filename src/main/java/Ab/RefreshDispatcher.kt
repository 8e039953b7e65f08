package Ab

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.branelor.rooms.streams.ui.StreamsFragment

/**
 * Pull-to-refresh listeners of several lists (the release build merged them). 12: the streams list
 * loads its pages again; the spinner stops (the list's own progress shows while it loads).
 */
class RefreshDispatcher(
    private val layout: SwipeRefreshLayout,
    private val target: Any,
    private val kind: Int,
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        when (kind) {
            12 -> (target as StreamsFragment).adapter.refresh()
        }
        layout.isRefreshing = false
    }
}
