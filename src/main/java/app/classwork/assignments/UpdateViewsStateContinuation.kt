/*
 * Sets the visibility of the list screen's views from the adapter's refresh load state. A progress
 * view shows only while refresh is loading. The badge pill shows while refresh has not failed and
 * the badge count is positive. The translated icon, the list and the empty message each need
 * refresh to be NotLoading, so the list and the message are both hidden while loading or after an
 * error.
 */
package app.classwork.assignments

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.branelor.chippewahillsmi.databinding.ClassworkListFragmentBinding as FormQuestionSingleSelectItemBinding // the classwork list's binding
import app.util.isPositive
import app.extensions.isZero
import app.extensions.orZero
import com.branelor.classwork.ui.ClassworkListFragment

internal fun ClassworkListFragment.updateViewsStateContinuation(
    combinedLoadStates: CombinedLoadStates,
    binding: FormQuestionSingleSelectItemBinding,
) {
    binding.wlpProgressList.visibility =
        if (combinedLoadStates.refresh is LoadState.Loading) {
            View.VISIBLE
        } else {
            View.GONE
        }
    binding.badgePill.visibility =
        if (combinedLoadStates.refresh !is LoadState.Error && viewModel.filterLiveData.value?.count?.orZero().isPositive()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    binding.ivTranslatedByGoogle.visibility =
        if (combinedLoadStates.refresh is LoadState.NotLoading && adapter.snapshot()
                .any { assignment -> assignment?.isTranslated == true }
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    binding.rvAssignments.visibility =
        if (combinedLoadStates.refresh is LoadState.NotLoading
            && adapter.itemCount > 0
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    binding.mtvAssignmentsNoPosts.visibility =
        if (combinedLoadStates.refresh is LoadState.NotLoading
            && adapter.itemCount.isZero()
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
}
