/*
 * Collects the selected-folder flow, whose Boolean values go to a NavigationPaddingUpdater that
 * toggles folder tabs, back button and list bottom padding; run suspends while collecting.
 */
package documents3

import app.binding.FormQuestionSingleSelectItemBinding
import com.branelor.materials.documents.ui.DocumentsFragment
import kotlinx.coroutines.flow.collectLatest

class NavigationCollector(
    private val binding: FormQuestionSingleSelectItemBinding,
    private val fragment: DocumentsFragment,
) {
    suspend fun run() {
        fragment.documentsViewModel.selectedFolderIdFlow.collectLatest(
            NavigationPaddingUpdater(
                binding, fragment
            )::emit
        )
    }
}
