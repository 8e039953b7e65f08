/*
 * Hands each page stream from the log view model to the adapter, then stops the pull-to-refresh
 * spinner and updates the empty-state label.
 */
package app.behavior

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.paging.PagingData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.branelor.pbis.behavior.BehaviorActivityLogFragment
import kotlinx.coroutines.flow.FlowCollector

class ActivityLogPagingCollector(private val fragment: BehaviorActivityLogFragment) :
    FlowCollector<PagingData<ActivityLogItem>> {

    override suspend fun emit(value: PagingData<ActivityLogItem>) {
        // The data is tied to the view lifecycle, and the empty label's visibility is decided from
        // the adapter's snapshot read right after submitting.
        fragment.adapter.submitData(fragment.viewLifecycleOwner.lifecycle, value)
        (fragment.binding.recyclerView as SwipeRefreshLayout).isRefreshing = false
        (fragment.binding.tvEmptyActivityLog as AppCompatTextView).visibility =
            if (fragment.adapter.snapshot().isNotEmpty()) View.GONE else View.VISIBLE
    }
}
