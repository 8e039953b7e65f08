/*
 * Sends a documents_section_viewed event, with the current school's id as organization_id, through
 * the view model's analytics tracker.
 */
package documents3

import analytics2.AnalyticsTracker

class TrackDocumentsViewed {
    public suspend fun DocumentsListViewModel.trackDocumentsViewed() {
        val schoolId = currentSchoolUseCase.getCurrentSchool()
        val props = mapOf("organization_id" to schoolId.id.toString())
        AnalyticsTracker.trackEvent(analytics.tracker, "documents_section_viewed", props)
    }
}
