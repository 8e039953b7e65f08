/*
 * Replaces the preview view model's loading state with one built from the given flags and message
 * resource, always with false as the outer state's second value.
 */
package documents3

import com.branelor.core.ui.ViewState
import app.chat.model2.ClassesUiState

suspend fun DocumentLoadingViewModel.viewStateUpdateCoroutine(
    loading: Boolean = true,
    progress: Int,
    isError: Boolean = false
) {
    this.loadingState.emit(
    ClassesUiState(
        ViewState(
            loading,
            progress,
            isError
        ), false))
}
