package D3

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.views.ListScreenBinding
import app.rooms.streams.srlPaginationFragment
import com.branelor.chat.ui.MessagesListFragment

/**
 * Load-state listeners of the paged lists (the release build merged them). 2: the messages list, once reloaded
 * for a thread just created (hasPendingRefresh), goes back to its top, where that thread is. 5: the streams screen
 * stops its pull-to-refresh spinner once the list's refresh is no longer loading.
 */
class LoadStateCallback(private val kind: Int, private val target: Any) : (CombinedLoadStates) -> Unit {
    override fun invoke(states: CombinedLoadStates) {
        when (kind) {
            2 -> {
                val fragment = target as MessagesListFragment
                if (fragment.hasPendingRefresh && states.refresh is LoadState.NotLoading) {
                    fragment.hasPendingRefresh = false
                    (fragment.binding?.attachmentData as? RecyclerView)?.scrollToPosition(0)
                }
            }
            5 -> {
                val refreshLayout: SwipeRefreshLayout = (target as ListScreenBinding).srlPaginationFragment
                if (states.refresh !is LoadState.Loading) refreshLayout.isRefreshing = false
            }
        }
    }
}
