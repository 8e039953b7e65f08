package homeforms

import androidx.lifecycle.ViewModel
import app.school.SchoolFlowProvider
import app.session2.GetCurrentSchoolUseCase
import feed.FeedSource

/**
 * The home screen's forms of the current school and section, as the DI graph builds it (ProviderFactory case 51).
 * No screen of these sources asks for it.
 */
class HomeFormsViewModel(
    val getCurrentSchoolUseCase: GetCurrentSchoolUseCase,
    val getCurrentSectionUseCase: SchoolFlowProvider,
    val formsSource: FeedSource,
) : ViewModel()
