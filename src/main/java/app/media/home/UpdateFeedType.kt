/*
 * Stores the formatted id as the current school id and switches the feed section: combined feed
 * when the school's settings have isValsaLinEnabled, live feed otherwise. Nothing happens when
 * schoolState holds null.
 */
package app.media.home

import app.utils.StringUtils
import school.FeedSectionType

suspend fun HomeViewModel.updateFeedType(id: Long?) {

    schoolState
            .value
            ?.let { currentSchool ->
                val schoolSettings = currentSchool.settings
                // In both branches the id is written before setCurrentSection; only the chosen
                // section differs.
                when {
                    schoolSettings.isValsaLinEnabled -> {
                        schoolFlowProvider.currentSchoolId = StringUtils.formatId(id)
                        setCurrentSection(FeedSectionType.COMBINED_FEED)
                    }

                    else -> {
                        schoolFlowProvider.currentSchoolId = StringUtils.formatId(id)
                        setCurrentSection(FeedSectionType.LIVE_FEED)
                    }
                }
            }
}
