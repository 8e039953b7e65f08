package documents3

import android.view.View
import app.chat.model2.ClassesUiState
import app.ui.showErrorSnackbarResource
import app.ui.showStatusSnackbarWithAction
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.ViewState
import com.branelor.materials.documents.ui.DocumentPreviewFragment
import kotlinx.coroutines.flow.FlowCollector

/** Shows the preview's status messages (download started, done, failed) as they come from its view model. */
class DocumentPreviewCollector(private val fragment: DocumentPreviewFragment) : FlowCollector<ClassesUiState> {
    override suspend fun emit(value: ClassesUiState) {
        val state = value.state as? ViewState ?: return
        val root = fragment.view ?: return
        if (state.isError) {
            root.showErrorSnackbarResource(messageRes = state.label)
        } else if (!state.isLoading && state.label != R.string.loading_progress) {
            root.showStatusSnackbarWithAction(messageRes = state.label)
        }
    }
}
