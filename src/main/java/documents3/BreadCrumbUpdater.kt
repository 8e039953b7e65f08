/*
 * Turns each emitted folder stack into breadcrumb UI: an empty stack hides the folder tabs and
 * back button and is reported to the fragment's view model, and every folder becomes one crumb.
 */
package documents3

import androidx.core.view.isVisible
import app.breadcrumb.BreadCrumb
import app.binding.FormQuestionSingleSelectItemBinding
import com.branelor.materials.documents.ui.DocumentsFragment
import com.branelor.materials.documents.ui.models.DocumentFolder
import kotlinx.coroutines.flow.FlowCollector

class BreadCrumbUpdater(
    private val binding: FormQuestionSingleSelectItemBinding,
    private val fragment: DocumentsFragment,
) : FlowCollector<List<DocumentFolder>> {
    override suspend fun emit(value: List<DocumentFolder>) {
        val isFolderStackEmpty = value.isEmpty()
        binding.tabFolderStack.isVisible = !isFolderStackEmpty
        binding.fabDocumentsBack.isVisible = !isFolderStackEmpty
        fragment.uiViewModel.setFolderStackEmpty(isFolderStackEmpty)
        // A folder with a null name gets an empty label, so each crumb always has text.
        val breadCrumbList = value.map { BreadCrumb(it.folderId, it.folderName ?: "") }
        binding.tabFolderStack.setBreadCrumbList(breadCrumbList as MutableList<BreadCrumb>)
    }
}
