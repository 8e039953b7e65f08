package app.media.home

import app.utils.StringUtils
import school.FeedSectionType

private suspend fun HomeViewModel.updateFeedType(id: Long?) {

    schoolState.stateFlow
            .value
            ?.let { currentSchool ->
                val schoolSettings = currentSchool.settings
                when {
                    schoolSettings.isValsaLinEnabled -> {
                        schoolFlowProvider.currentSchoolId = StringUtils.formatId(id)
                        remoteDataMapper.deleteSectionOfType(FeedSectionType.COMBINED_FEED)
                    }

                    else -> {
                        schoolFlowProvider.currentSchoolId = StringUtils.formatId(id)
                        remoteDataMapper.deleteSectionOfType(FeedSectionType.LIVE_FEED)
                    }
                }
            }
}
