/*
 * Collects the view model's time zone lists with collectLatest, passing each list to
 * TimezoneSelectionCollector for the given fragment.
 */
package app.settings

import com.branelor.media.settings.ui.TimezoneListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class TimezoneCollector(private val fragment: TimezoneListFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.timeZones.collectLatest(TimezoneSelectionCollector(fragment))
    }

}
