/*
 * Shows each time zone list in the fragment's adapter and selects the item whose id matches the
 * navigation argument.
 */
package app.settings

import com.branelor.media.settings.ui.TimezoneListFragment
import app.settings.TimezoneItem

class TimezoneSelectionCollector(private val fragment: TimezoneListFragment) :
    suspend (List<TimezoneItem>) -> Unit {
    override suspend fun invoke(value: List<TimezoneItem>) {
        fragment.adapter.submitList(value)
        // When no id matches, no selection is made.
        value.firstOrNull { it.id == fragment.navArgs.timeZone }?.let {
            fragment.viewModel.selectTimeZone(it)
        }
    }
}
