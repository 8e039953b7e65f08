/*
 * Applies a Section to the toolbar: the title is always set, and only DINING sections show the
 * filter item (when they have filters), push those filters to the view model and reset its school
 * id and section key; a dining section without filters hides the item but still sends an empty
 * list.
 */
package app.dining

import school.FeedSectionType
import school.Section
import com.branelor.chippewahillsmi.R
import com.branelor.chippewahillsmi.databinding.DiningFragmentBinding
import com.branelor.media.dining.ui.DiningFragment

class ToolbarStateCollector(
    private val binding: DiningFragmentBinding,
    private val fragment: DiningFragment
) {

    operator fun invoke(value: Section) {
        binding.toolbar.apply {
            title = value.name
            if (value.type == FeedSectionType.DINING) {
                menu.findItem(R.id.menu_filter)?.isVisible =
                    value.filters.isNotEmpty()
                fragment.diningViewModel.emitFilters(value.filters)
                fragment.diningViewModel.launchUpdate()
            }
        }
    }
}
