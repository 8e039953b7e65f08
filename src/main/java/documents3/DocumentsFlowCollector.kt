/*
 * Collects the view model's selected-folder-id flow into a StaffUiEventCollector built with the
 * fixed argument 24 and the screen binding; collectEvents suspends for as long as that collection
 * runs.
 */
package documents3

import app.binding.FormQuestionSingleSelectItemBinding
import app.staff.StaffUiEventCollector
import com.branelor.materials.documents.ui.DocumentsFragment

class DocumentsFlowCollector(
    private val fragment: DocumentsFragment,
    private val binding: FormQuestionSingleSelectItemBinding
) {
    suspend fun collectEvents() {
        fragment.viewModel.selectedFolderIdFlow.collect(
            StaffUiEventCollector(24, binding)
        )
    }
}
