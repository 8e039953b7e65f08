/*
 * Applies a section to the toolbar. For events sections, it shows the filter item only when
 * filters exist, passes those filters to the view model, clears the selection and hands over the
 * pending school id. Every section then sets the toolbar title.
 */
package app.events3

import app.chat.model2.ClassesUiState
import app.binding.FormQuestionSingleSelectItemBinding
import school.FeedSectionType
import com.branelor.chippewahillsmi.R
import com.branelor.media.events.ui.EventsFragment
import school.Section

class ToolbarStateCollector(private val binding: FormQuestionSingleSelectItemBinding, private val fragment: EventsFragment) {
    public fun collect(section: Section) {
        val toolbar = binding.toolbar
        if (section.type == FeedSectionType.EVENTS) {
            val filterMenuItem = toolbar.menu.findItem(R.id.events_filter)
            val filters = section.filters
            // If the menu has no such item, nothing happens; an empty filter list hides the item.
            filterMenuItem?.isVisible = filters.isNotEmpty()
            fragment.viewModel.eventsSource.value = filters
            fragment.viewModel.selectEventById(null)
            val viewModel = fragment.viewModel
            val currentSection = viewModel.currentSectionUseCase
            // Forward the pending id once, then clear it
            viewModel.selectedEventId.value = ClassesUiState(currentSection.currentSchoolId, false)
            // Resetting to 0L after the id is wrapped means a later events section forwards 0
            // instead of sending the same id again.
            currentSection.currentSchoolId = 0L
        }
        toolbar.title = section.name
    }
}
