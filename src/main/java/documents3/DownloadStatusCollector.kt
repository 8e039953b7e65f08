/*
 * Maps one DownloadManager status code to user feedback: success and failure update the documents
 * view state with a message, and any other status is only logged at debug level.
 */
package documents3

import android.app.DownloadManager
import com.branelor.chippewahillsmi.R
import com.branelor.materials.documents.ui.DocumentsFragment
import timber.log.Timber

class DownloadStatusCollector(
    private val downloadStatus: Int,
    private val fragment: DocumentsFragment,
) {
    suspend fun run() {
        when (downloadStatus) {
            DownloadManager.STATUS_SUCCESSFUL -> {
                fragment.documentsViewModel.setViewState(false, messageRes = R.string.success_file_download)

                // Only a successful download is reported to analytics
                if (fragment.uiViewModel.isAnalyticsEnabled.value) {
                    val document = fragment.selectedDocument
                    fragment.documentsViewModel.trackFileDownloaded(document.mimeType)
                }
            }

            DownloadManager.STATUS_FAILED -> {
                val document = fragment.selectedDocument
                Timber.e("Cant download file: ${document.name}")
                // Unlike success, this path passes true as a second flag alongside its error
                // message.
                fragment.documentsViewModel.setViewState(false, true, R.string.cant_download_file)
            }

            else -> {
                // Pending, running or paused codes end here and leave the view unchanged.
                Timber.d("Current Download Status: $downloadStatus")
            }
        }
    }
}
