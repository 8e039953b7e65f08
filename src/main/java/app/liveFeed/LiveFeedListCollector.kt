/*
 * Applies each emitted current section to the toolbar. Every section sets the title; a live feed
 * section also shows the filter menu item only when it has filters, publishes those filters,
 * clears the selection and resets the paging status.
 */
package app.livefeed

import app.binding.ListItemBinding
import com.branelor.core.ui.customviews.SectionMaterialToolbar
import app.chat.model2.ClassesUiState
import com.branelor.chippewahillsmi.R
import com.branelor.media.livefeed.ui.LiveFeedFragment
import kotlinx.coroutines.flow.collectLatest
import school.FeedSectionType

internal class LiveFeedListCollector(
    private val fragment: LiveFeedFragment,
    private val binding: ListItemBinding,
) {
    suspend fun collect() {
        fragment.viewModel.run {
            currentSection.collectLatest {
                binding.run {
                    (attachmentData as SectionMaterialToolbar).apply {
                        if (it.type == FeedSectionType.LIVE_FEED) {
                            val filters = it.filters
                            // findItem returns null when the menu has no filter item, and then
                            // visibility is left as it was.
                            menu.findItem(R.id.live_feed_filter)?.run {
                                isVisible = filters.isNotEmpty()
                            }
                            mutableItems.value = filters
                            selectItem(null)
                            currentSectionUseCase.run {
                                // The status takes currentSchoolId before the next line zeroes it,
                                // so swapping the two lines would always report 0.
                                mutablePagingStatus.value = ClassesUiState(currentSchoolId, false)
                                currentSchoolId = 0L
                            }
                        }
                        title = it.name
                    }
                }
            }
        }
    }
}
