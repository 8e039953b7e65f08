/*
 * Starts loading the details of the document whose id came in the fragment's navigation args.
 */
package documents3

import androidx.lifecycle.viewModelScope
import com.branelor.materials.documents.ui.DocumentDetailsFragment
import kotlinx.coroutines.launch

class DocumentDetailsLoader(
    private val fragment: DocumentDetailsFragment
) {
    fun load() {
        val viewModel = fragment.viewModel
        val documentId = fragment.args.documentId
        // The coroutine belongs to the view model's scope and uses its dispatchers, so load
        // returns at once and the work is not tied to the fragment's view.
        viewModel.viewModelScope.launch(viewModel.dispatchers) {
            with(LoadDocumentDetail()) { viewModel.loadDocumentDetail(documentId) }
        }
    }
}
