/*
 * Keeps the toolbar subtitle in step with the view model's current school: for each emitted school
 * it shows the school's name, makes a subtitle tap open the fragment's school chooser, and tracks
 * a live_feed_section_viewed event with the school id as organization_id, so re-emitting a school
 * records the event again.
 */
package app.livefeed

import analytics2.AnalyticsNoProps
import app.binding.ListItemBinding
import com.branelor.core.ui.customviews.SectionMaterialToolbar
import com.branelor.media.livefeed.ui.LiveFeedFragment
import kotlinx.coroutines.flow.collectLatest

internal class LiveFeedErrorCollector(
    private val fragment: LiveFeedFragment,
    private val binding: ListItemBinding,
) {
    suspend fun collect() {
        fragment.viewModel.run {
            currentSchool.collectLatest { school ->
                binding.run {
                    (attachmentData as SectionMaterialToolbar).apply {
                        subtitle = school.name
                        setOnSubtitleClickListener {
                            fragment.chooseSchool()
                        }
                        analytics.tracker.track(
                            "live_feed_section_viewed",
                            buildMap {
                                put("organization_id", school.id)
                            },
                            AnalyticsNoProps
                        )
                    }
                }
            }
        }
    }
}
