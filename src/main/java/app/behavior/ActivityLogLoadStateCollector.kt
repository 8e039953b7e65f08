/*
 * Switches the activity-log screen between its progress view and its content root as the adapter's
 * refresh load state changes; an Error refresh state matches neither check and leaves both views
 * as they were.
 */
package app.behavior

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.branelor.core.ui.customviews.WaitListProgress
import com.branelor.pbis.behavior.BehaviorActivityLogFragment
import kotlinx.coroutines.flow.FlowCollector

class ActivityLogLoadStateCollector(
    private val fragment: BehaviorActivityLogFragment
) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        if (value.refresh is LoadState.Loading) {
            // The progress view replaces the content only while nothing is listed yet, so
            // refreshing a list that already has rows keeps those rows visible.
            if (fragment.adapter.snapshot().isEmpty()) {
                (fragment.binding.progressView as WaitListProgress).visibility = View.VISIBLE
                (fragment.binding.root as ConstraintLayout).visibility = View.GONE
            }
        }
        if (value.refresh is LoadState.NotLoading) {
            (fragment.binding.progressView as WaitListProgress).visibility = View.GONE
            (fragment.binding.root as ConstraintLayout).visibility = View.VISIBLE
        }
    }
}
