/*
 * Turns one combined paging load state into the visible state of the streams screen. The refresh
 * state alone sets the visibility of the list, the empty-results text and the progress indicator.
 * The pending-count badge also needs a count above zero. The empty text is chosen by the selected
 * stream type.
 */
package app.rooms.streams

import android.support.v4.media.session.a_2
import android.view.View
import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.customviews.WaitListProgress
import com.branelor.rooms.streams.ui.StreamsFragment
import com.google.android.material.chip.Chip
import com.google.android.material.textview.MaterialTextView
import app.binding.views.ListScreenBinding
import app.request.StreamListType
import app.util.isNullOrZero
import app.extensions.orZero

class EmptyStateUpdater(
    private val binding: ListScreenBinding,
    private val fragment: StreamsFragment,
    private val view: View
){
    suspend fun update(
        loadState: CombinedLoadStates,
    ) {
        (binding.rvStreamsList as RecyclerView).isVisible =
            (loadState.refresh is LoadState.NotLoading) && a_2.A(fragment.adapter.itemCount)
        // The empty message shows only after a refresh finished without error and the adapter
        // holds no items. During loading or after an error, neither the message nor the list
        // shows.
        val emptyResultsMessageUpdate = binding.txtEmptyResults as MaterialTextView
        emptyResultsMessageUpdate.isVisible =
            (loadState.refresh is LoadState.NotLoading) && fragment.adapter.itemCount
                .isNullOrZero()
        val badgePillUpdate = binding.badgePill as Chip
        // Only a refresh error hides the badge outright. While loading, it still shows if the
        // pending count is above zero, and a null count counts as zero.
        badgePillUpdate.isVisible =
            (!(loadState.refresh is LoadState.Error))
                    && fragment.viewModel.pendingStreamsView.value?.count.orZero() > 0
        (binding.wlpProgressList as WaitListProgress).isVisible =
            (loadState.refresh is LoadState.Loading)
        // The text changes only when the list is empty. A null or unmatched stream type gives an
        // empty string. Example: COURSE_WORK with zero items shows the classwork message.
        if (fragment.adapter.itemCount.isNullOrZero()) emptyResultsMessageUpdate.text =
            when (fragment.viewModel.selectedStreamType.value) {
                StreamListType.POST -> view.resources.getText(R.string.no_posts)
                StreamListType.ANNOUNCEMENT -> view.resources.getText(R.string.no_announcements)
                StreamListType.COURSE_WORK -> view.resources.getText(R.string.empty_classwork_msg)
                else -> ""
            }
    }
}
