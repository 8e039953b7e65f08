package app.events3

import app.binding.FormQuestionSingleSelectItemBinding
import app.ui.NewsSection
import com.branelor.media.events.ui.EventsFragment
import school.School

/**
 * The events screen's current school (EventsFragment observes it): its name is the toolbar's subtitle (a tap on it
 * opens the schools menu), and the events section counts as viewed for it.
 */
class SchoolObserver(
    private val binding: FormQuestionSingleSelectItemBinding,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val fragment: EventsFragment,
) : suspend (School) -> Unit {
    override suspend fun invoke(school: School) {
        binding.toolbar.subtitle = school.name
        // the subtitle opens the schools menu, as on the other section screens
        binding.toolbar.setOnSubtitleClickListener { fragment.sharedViewModel.setSource(NewsSection.TOP_HEADER) }
        fragment.viewModel.sendSectionViewedEvent(school.id)
    }
}
