package D3

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.views.ListScreenBinding
import app.rooms.streams.srlPaginationFragment

/**
 * Load-state listeners of the paged lists (the release build merged them). 5: the streams screen
 * stops its pull-to-refresh spinner once the list's refresh is no longer loading.
 */
class LoadStateCallback(private val kind: Int, private val target: Any) : (CombinedLoadStates) -> Unit {
    override fun invoke(states: CombinedLoadStates) {
        when (kind) {
            5 -> {
                val refreshLayout: SwipeRefreshLayout = (target as ListScreenBinding).srlPaginationFragment
                if (states.refresh !is LoadState.Loading) refreshLayout.isRefreshing = false
            }
        }
    }
}
