/*
 * Shows the download-in-progress message through the fragment's documents view model whenever run
 * is called.
 */
package documents3

import com.branelor.chippewahillsmi.R
import com.branelor.materials.documents.ui.DocumentsFragment

class DownloadStartCollector(
    private val fragment: DocumentsFragment,
) {
    suspend fun run() {
        fragment.documentsViewModel.setViewState(messageRes = R.string.document_download)
    }
}
