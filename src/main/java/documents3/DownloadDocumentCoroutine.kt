/*
 * Downloads the preview's selected document: it registers an observer for the fragment with the
 * download manager, requests the file under a name derived from the document's name, and then
 * shows loading with the download message.
 */
package documents3

import com.branelor.materials.documents.ui.DocumentPreviewFragment
import com.branelor.chippewahillsmi.R
import app.files.download.toFileName

suspend fun DocumentPreviewFragment.downloadDocumentCoroutine() {
    this.downloadFileManager.logIn(this.requireContext()
        , DocumentPreviewObserver(this, 1))
    this.downloadFileManager.downloadFile(
        this.requireContext(),
        this.selectedDocument.name.toFileName(),
        this.selectedDocument.downloadUrl
    )
    this.viewModel
                .refreshDocuments(progress = R.string.document_download)
}
