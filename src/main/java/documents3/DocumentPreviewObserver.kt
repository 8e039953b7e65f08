/*
 * Turns two kinds of events from a document preview screen into screen updates. Document actions
 * either navigate to the detail screen or start a download on the IO dispatcher. Download status
 * codes refresh the screen with a success or failure message. The failure branch reads the name of
 * the document kept from the last action.
 */
package documents3

import android.app.DownloadManager
import androidx.lifecycle.lifecycleScope
import com.branelor.chippewahillsmi.R
import com.branelor.materials.documents.ui.DocumentPreviewFragment
import documents.DocumentAction
import documents.DownloadDocument
import documents.OpenDocumentDetail
import kotlinx.coroutines.launch

// type 0 handles document actions, any other type handles download status codes
class DocumentPreviewObserver(private val view: DocumentPreviewFragment, private val type: Int) :
    (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val action = p1 as DocumentAction
                // Stored before branching so that downloadFile and the later failure message can
                // read the document the user picked.
                view.selectedDocument = action.document

                when (action) {
                    is OpenDocumentDetail -> {
                        val documentId = action.document.id.toString()
                        view.viewModel.navigate(
                            ActionDocumentPreviewToDetails(
                                documentId
                            )
                        )
                    }
                    is DownloadDocument -> {
                        // Runs in the view lifecycle scope, so the download coroutine is cancelled
                        // when the fragment's view is destroyed.
                        view.viewLifecycleOwner.lifecycleScope.launch(view.dispatchersProvider.io) {
                            view.downloadFile()
                        }
                    }
                    else -> {}
                }

            }
            else -> {
                // This cast throws if an observer built with a non-zero type receives anything
                // other than an Int.
                val status = p1 as Int
                when (status) {
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        view.viewModel.refreshDocuments(loading = false, progress = R.string.success_file_download)
                    }
                    DownloadManager.STATUS_FAILED -> {
                        Vm.c_2.a.c("Cant download file: ${view.selectedDocument.name}")
                        view.viewModel.refreshDocuments(loading = false, isError = true, progress = R.string.cant_download_file)
                    }
                    else -> {
                        // Statuses other than success and failure, such as pending or running,
                        // leave the view model untouched.
                        Vm.c_2.a.d("Current Download Status: $status")
                    }
                }
            }
        }
    }
}
