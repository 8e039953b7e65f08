/*
 * Collects the view model's current locale flow into a StaffUiEventCollector only while the
 * fragment is at least STARTED.
 */
package app.events3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.binding.FormQuestionSingleSelectItemBinding
import app.staff.StaffUiEventCollector
import com.branelor.media.events.ui.EventsFragment

class EventsLifecycleLauncher(private val binding: FormQuestionSingleSelectItemBinding, private val fragment: EventsFragment) {
    public suspend fun launch() {
        // repeatOnLifecycle cancels the collection on stop, restarts it on the next start, and
        // suspends until the lifecycle is destroyed.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.currentLocaleFlow
                .collect(StaffUiEventCollector(17, binding))
        }
    }
}
