/*
 * Reports a staff section view to analytics, tagged with the current school's id as a string under
 * organization_id.
 */
package app.staff

class StaffSectionViewedLambda(
    private val viewModel: StaffViewModel
) {
    suspend fun invokeSuspend(): Unit {
        val analytics = this.viewModel.analytics
        val organizationId = this.viewModel.getCurrentSchoolUseCase.getCurrentSchool().id.toString()
        val eventProps2 = mapOf("organization_id" to organizationId)
        analytics.trackEvent("staff_section_viewed", eventProps2)
    }
}
