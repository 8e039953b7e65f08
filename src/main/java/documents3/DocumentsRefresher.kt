/*
 * Pushes the fragment's current folderId into the list view model as the selected folder id, so
 * each call resends the same value.
 */
package documents3

import com.branelor.materials.documents.ui.DocumentsFragment

class DocumentsRefresher(
    private val fragment: DocumentsFragment
) {
    suspend fun refresh() {
        val documentsListViewModel = fragment.viewModel
        val guid = fragment.folderId
        documentsListViewModel.setSelectedFolderId(guid)
    }
}
