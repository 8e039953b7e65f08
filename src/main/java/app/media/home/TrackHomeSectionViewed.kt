/*
 * Sends a HomeSectionViewed analytics event tagged with the current school's id, which is fetched
 * on each call.
 */
package app.media.home

import app.analytics.Analytics
import app.session2.GetCurrentSchoolUseCase

private suspend fun trackHomeSectionViewed(
    analytics: Analytics,
    getCurrentSchoolUseCase: GetCurrentSchoolUseCase
) {
    val organizationId = getCurrentSchoolUseCase.getCurrentSchool().id

    analytics.track(
        HomeSectionViewed(
            organizationId = organizationId
        )
    )
}
