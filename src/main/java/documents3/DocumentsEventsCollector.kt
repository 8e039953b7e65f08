package documents3

import androidx.navigation.fragment.findNavController
import app.chat.model2.ClassesUiState
import app.main.MaterialsDestination
import com.branelor.materials.documents.ui.DocumentsFragment
import kotlinx.coroutines.flow.FlowCollector

/** Leaves the documents screen when its view model asks to (back pressed on the root folder): the classes' materials
 *  leave as their product does on back, documents opened from the school's sections go back up. */
class DocumentsEventsCollector(
    private val fragment: DocumentsFragment,
) : FlowCollector<ClassesUiState> {
    override suspend fun emit(value: ClassesUiState) {
        if (value.getContentIfNotHandled() == true) {
            if (fragment.uiViewModel.uiState.value.currentProduct == MaterialsDestination) {
                fragment.uiViewModel.onMaterialsBack { fragment.findNavController().navigateUp() }
            } else {
                fragment.findNavController().navigateUp()
            }
        }
    }
}
