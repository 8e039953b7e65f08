/*
 * Feeds the view model's locale flow into a StaffUiEventCollector while the fragment is at least
 * STARTED, and restarts that collection each time the fragment returns to STARTED.
 */
package app.livefeed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.binding.ListItemBinding
import app.staff.StaffUiEventCollector
import com.branelor.media.livefeed.ui.LiveFeedFragment

internal class LiveFeedLoadingCollector(
    private val fragment: LiveFeedFragment,
    private val binding: ListItemBinding
) {
    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.localeFlow.collect(StaffUiEventCollector(15, binding))
        }
    }

}
