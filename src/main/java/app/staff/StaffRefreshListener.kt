package app.staff

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.branelor.media.events.ui.EventsFragment

/**
 * A screen's pull-to-refresh listener (kind 22: the events screen): the list is loaded again and the spinner of
 * [swipeRefresh] stops (the list shows its own loading state).
 */
class StaffRefreshListener(
    private val swipeRefresh: Any,
    private val target: Any,
    @JvmField val kind: Int,
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        (swipeRefresh as SwipeRefreshLayout).isRefreshing = false
        (target as EventsFragment).viewModel.refreshPagination()
    }
}
