/*
 * Collects the view model's locale flow and hands each emitted value to a StaffUiEventCollector
 * built around the list binding. The call suspends while collection runs.
 */
package app.valsalin.ui

import app.binding.ListItemBinding
import app.staff.StaffUiEventCollector
import com.branelor.media.combined.feed.ui.ValsaLinFragment
import kotlinx.coroutines.CoroutineScope

class EventCollector(
    private val binding: ListItemBinding,
    private val fragment: ValsaLinFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.localeFlow.collect(
            StaffUiEventCollector(8, binding)
        )
    }
}
