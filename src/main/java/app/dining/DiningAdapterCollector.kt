/*
 * Turns the dining adapter's paging load states into UI: after each finished refresh it may select
 * the first loaded entry as the menu, and on every emission it shows or hides the content views
 * and the empty-state text. collect suspends until the flow ends or its coroutine is cancelled.
 */
package app.dining

import android.support.v4.media.session.a_2
import android.view.View
import androidx.paging.LoadState
import com.branelor.media.dining.ui.DiningFragment
import com.branelor.chippewahillsmi.databinding.DiningFragmentBinding as AssignmentListItemBinding
import kotlinx.coroutines.flow.collectLatest
import app.utils.StringUtils

open class DiningAdapterCollector(
    private val fragment: DiningFragment,
    private val binding: AssignmentListItemBinding
) {

    internal open suspend fun collect() {
        // Declared outside the lambda so it persists across emissions; starting at null lets the
        // first NotLoading refresh count as finished.
        var lastRefresh: LoadState? = null
        fragment.diningAdapter.loadStateFlow.collectLatest { loadState ->
            val hasItems = loadState.refresh is LoadState.NotLoading
            // True only on the emission where refresh enters NotLoading: Loading then NotLoading
            // gives true once, and a later emission with refresh still NotLoading gives false.
            val refreshCompleted = hasItems && lastRefresh !is LoadState.NotLoading
            lastRefresh = loadState.refresh
            fragment.apply {
                if (refreshCompleted) {
                    if (a_2.A(diningAdapter.itemCount)) {
                        diningAdapter.snapshot().firstOrNull()?.let { dining ->
                            diningViewModel.selectMenu(dining)
                        }
                    }
                }
                // While refresh is Loading or Error, all four content views are hidden and the
                // empty-state text stays gone.
                val showUiState = if (loadState.refresh is LoadState.NotLoading) {
                    a_2.A(diningAdapter.itemCount)
                } else false

                binding.nsvDining.apply { visibility = if (showUiState) View.VISIBLE else View.GONE }
                binding.clDiningFragmentDetails.apply { visibility = if (showUiState) View.VISIBLE else View.GONE }
                binding.rvDiningFragment.apply { visibility = if (showUiState) View.VISIBLE else View.GONE }
                binding.verticalSeparator.apply { visibility = if (showUiState) View.VISIBLE else View.GONE }
                binding.tvDiningFragmentNoPosts.visibility =
                    if (hasItems && StringUtils.isNullOrZero(diningAdapter.itemCount)) View.VISIBLE else View.GONE
            }
        }
    }
}
