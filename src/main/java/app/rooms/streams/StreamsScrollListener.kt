/*
 * On each scroll callback, records the last fully visible position in the view model. When the
 * list actually moved, it also passes the last partly visible position, and the adapter item
 * there, to the pending-stream handler.
 */
package app.rooms.streams

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.branelor.rooms.streams.ui.StreamsFragment
import app.binding.views.ListScreenBinding

class StreamsScrollListener(
    private val binding: ListScreenBinding,
    private val fragment: StreamsFragment
): RecyclerView.OnScrollListener(){
    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int,
    ) {
        val layoutManager =
            (binding.rvStreamsList as RecyclerView).layoutManager as LinearLayoutManager
        // This is -1 when no item is fully visible, and that -1 is still written to the state.
        val selectedTabCurrent = layoutManager.findLastCompletelyVisibleItemPosition()
        fragment.viewModel.selectedPostTypeState.value = selectedTabCurrent
        val visibleItem = layoutManager.findLastVisibleItemPosition()
        // RecyclerView also calls onScrolled with zero deltas after a layout pass, and those calls
        // skip the handler.
        if (dx != 0 || dy != 0) {
            fragment.viewModel.handlePendingStream(
                visibleItem,
                fragment.adapter.peek(visibleItem))
        }
    }
}
