package news2

import analytics2.AnalyticsNoProps

class TrackNewsSectionViewed(private val newsViewModel: NewsViewModel) {

    suspend fun track() {
        val organizationId = newsViewModel.getCurrentSchoolUseCase.getCurrentSchool().id.toString()

        val analyticsMapOf = mapOf(
            "organization_id" to organizationId
        )

        newsViewModel.analytics.tracker.track(
            "news_section_viewed", analyticsMapOf, AnalyticsNoProps
        )
    }
}
