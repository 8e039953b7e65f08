package homecard

import androidx.lifecycle.ViewModel
import app.school.SchoolFlowProvider
import sources.SourceLoader

/**
 * The home screen's cards of the current section, as the DI graph builds it (ProviderFactory case 29: the cards'
 * loader, the view-model-scoped case 30, and the current section). No screen of these sources asks for it.
 */
class HomeCardViewModel(
    val sourceLoader: SourceLoader,
    val getCurrentSectionUseCase: SchoolFlowProvider,
) : ViewModel()
