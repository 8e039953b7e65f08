package feed

import app.school.SchoolFlowProvider
import app.session2.GetCurrentSchoolUseCase
import formsflow.SubmissionFlow

/** The home forms' source for the current school and section (ProviderFactory case 51): the forms repository over the home forms service. */
class FeedSource(
    val getCurrentSchoolUseCase: GetCurrentSchoolUseCase,
    val getCurrentSectionUseCase: SchoolFlowProvider,
    val repository: SubmissionFlow,
)
