package app.staff

import android.view.View
import androidx.paging.LoadState
import com.branelor.media.staff.ui.StaffFragment
import kotlinx.coroutines.flow.collectLatest

/** Once a refresh has finished loading, shows either the staff list or the empty-results text. */
internal class StaffListVisibilityCollector(private val fragment: StaffFragment) {

    suspend operator fun invoke() {
        fragment.adapter.loadStateFlow.collectLatest { update ->
            if (update.refresh is LoadState.NotLoading) {
                // Exactly one of the list and the empty text is visible after each finished
                // refresh.
                fragment.binding.rvStaffList.visibility = if (fragment.adapter.snapshot().isNotEmpty()) View.VISIBLE else View.GONE
                fragment.binding.txtEmptyResults.visibility = if (fragment.adapter.snapshot().isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }
}
