/*
 * Passes each section from currentSection to a fresh ToolbarStateCollector, which sets the toolbar
 * title and, for dining sections, the filter item and filters; that call does not suspend, so each
 * section is applied fully.
 */
package app.dining

import com.branelor.media.dining.ui.DiningFragment
import com.branelor.chippewahillsmi.databinding.DiningFragmentBinding as AssignmentListItemBinding // the dining screen's binding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class SectionCollector(
    private val fragment: DiningFragment,
    private val binding: AssignmentListItemBinding
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.diningViewModel.currentSection.collectLatest { section ->
            ToolbarStateCollector(binding, fragment).invoke(section)
        }
    }
}
