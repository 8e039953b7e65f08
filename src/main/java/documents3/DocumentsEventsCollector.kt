package documents3

import androidx.navigation.fragment.findNavController
import app.chat.model2.ClassesUiState
import com.branelor.materials.documents.ui.DocumentsFragment
import kotlinx.coroutines.flow.FlowCollector

/** Leaves the documents screen when its view model asks to (back pressed on the root folder). */
class DocumentsEventsCollector(
    private val fragment: DocumentsFragment,
) : FlowCollector<ClassesUiState> {
    override suspend fun emit(value: ClassesUiState) {
        if (value.getContentIfNotHandled() == true) {
            fragment.uiViewModel.onMaterialsBack { fragment.findNavController().navigateUp() }
        }
    }
}
