/*
 * Passes every adapter load-state change to the empty-state updater; collectLatest drops an
 * unfinished update when a newer state arrives.
 */
package app.athletics2

import app.binding.views.ScreenBinding
import com.branelor.media.athletics.ui.AthleticsFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun AthleticsListCollector(fragment: AthleticsFragment, binding: ScreenBinding) : Unit {
    fragment.adapter.loadStateFlow.collectLatest({ AthleticsEmptyStateUpdater(it, binding, fragment) })
}
