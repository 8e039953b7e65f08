package documents3

import Vm.Logger
import android.app.DownloadManager
import com.branelor.chippewahillsmi.R
import com.branelor.materials.documents.ui.DocumentsFragment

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
                Logger.logger.error("Cant download file: ${document.name}")
                fragment.documentsViewModel.setViewState(false, true, R.string.cant_download_file)
            }

            else -> {
                Logger.logger.debug("Current Download Status: $downloadStatus")
            }
        }
    }
}
