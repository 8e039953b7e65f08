/*
 * Suspend function object that logs a "news_section_viewed" analytics event for the current
 * school. invoke ignores its scope and calls track.
 */
package news2

import analytics2.AnalyticsNoProps

class TrackNewsSectionViewed(private val newsViewModel: NewsViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As NewsSubtitleLambda launches it (the continuation the release build passed is not needed). */
    constructor(newsViewModel: NewsViewModel, @Suppress("UNUSED_PARAMETER") continuation: Any?) : this(newsViewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { track() }


    suspend fun track() {
        // The school's id becomes the string value of "organization_id", and the event is sent
        // with AnalyticsNoProps.
        val organizationId = newsViewModel.getCurrentSchoolUseCase.getCurrentSchool().id.toString()

        val analyticsMapOf = mapOf(
            "organization_id" to organizationId
        )

        newsViewModel.analytics.tracker.track(
            "news_section_viewed", analyticsMapOf, AnalyticsNoProps
        )
    }
}
