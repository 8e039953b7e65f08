/*
 * Holds the loading state of the document preview screen as a state flow, also exposed as live
 * data, and lets callers replace it from the view-model scope; the class list and selected-class
 * state come straight from the classes repository.
 */
package documents3

import androidx.annotation.StringRes
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.ViewState
import app.classes.ClassesViewModel as ClassRepository
import app.chat.model2.ClassesUiState
import app.ui.NavigationViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class DocumentLoadingViewModel(classesRepository: ClassRepository) : NavigationViewModel() {

    var refreshed = false

    /** Where the preview's player was when it was released. */
    var playbackPosition = 0L

    /**
     * Starts as loading with the generic loading message until the first refreshDocuments call
     * replaces it.
     */
    val loadingState = MutableStateFlow(ClassesUiState(ViewState(progress = R.string.loading_progress), false))
    val loadingStateFlow = loadingState.asLiveData()

    val classes = classesRepository.classesSharedFlow
    val classesUiState = classesRepository.uiState // the selected class (MenuItemClickHandler: file mode)

    fun refreshDocuments(
        loading: Boolean = true,
        isError: Boolean = false,
        @StringRes progress: Int
    ) {
        // Runs in viewModelScope, so the update is cancelled together with the view model and a
        // call after it is cleared has no effect.
        viewModelScope.launch {
            viewStateUpdateCoroutine(loading, progress, isError)
        }
    }
}
