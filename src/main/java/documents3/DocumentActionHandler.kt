/*
 * Routes events from the documents screen to the fragment's view model, download manager and
 * dialogs, with one branch for each mode value. Mode 0 takes a document action, stores its
 * document on the fragment, then opens details, opens the preview or starts a download. Mode 1
 * turns the action's document into options and either shows the options sheet or, after an
 * analytics event when analytics is enabled, opens the preview. Mode 2 receives search text, and
 * any other mode receives a download status. The download branch builds a mode 3 handler for the
 * download manager, so those calls come back through the last branch.
 */
package documents3

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.branelor.materials.documents.ui.DocumentsBottomSheetDialog
import com.branelor.materials.documents.ui.DocumentsFragment
import documents.DocumentAction
import documents.DocumentOpenAction
import documents.DownloadDocument
import documents.OpenDocumentDetail
import documents.OpenDocumentViewer
import documents.OpenLink
import documents.ShowDocumentOptions
import app.files.download.FileType
import app.files.download.toFileName
import java.util.Locale
import kotlinx.coroutines.launch
import app.documents.DocumentMapper
import analytics2.AnalyticsNoProps as AmplitudeDestination

/**
 * Callback shared by the documents screen; [mode] selects which of its handlers runs.
 */
class DocumentActionHandler(
    val fragment: DocumentsFragment,
    val mode: Int,
) : (Any?) -> Unit {

    /**
     * The argument is cast without a check, so a value of the wrong type for the current mode
     * throws ClassCastException.
     */
    override fun invoke(obj: Any?) {
        when (mode) {
            0 -> {
                val action = obj as DocumentAction
                // The document is stored first because the download and link branches read it back
                // from the fragment, not from the action.
                fragment.selectedDocument = action.document
                when (action) {
                    is OpenDocumentDetail -> {
                        fragment.viewModel.navigate(ActionDocumentsToDocumentDetails(action.document.id.toString()))
                    }
                    is DownloadDocument -> {
                        // A new handler with mode 3 is passed to the download manager, so any
                        // status it sends to that handler takes the final branch below.
                        fragment.downloadFileManager.download(fragment.requireContext(), DocumentActionHandler(fragment, 3))
                        val downloadFileManager = fragment.downloadFileManager
                        val requireContext = fragment.requireContext()
                        downloadFileManager.downloadFile(
                            requireContext,
                            fragment.selectedDocument.name.toFileName(),
                            fragment.selectedDocument.downloadUrl,
                        )
                        // The collector runs in the fragment's lifecycle scope, so it is cancelled
                        // when the fragment is destroyed.
                        fragment.lifecycleScope.launch { DownloadStartCollector(fragment).run() }
                    }
                    is OpenLink -> {
                        fragment.viewModel.navigate(ActionDocumentsToDocumentPreview(fragment.selectedDocument))
                    }
                }
            }
            1 -> {
                val actionDocument = obj as DocumentOpenAction
                // Both branches use these options, so they are mapped once, before the branch is
                // chosen.
                val documentOptions = DocumentMapper.toDocumentOptions(fragment.mapper, actionDocument.document)
                when (actionDocument) {
                    is ShowDocumentOptions -> {
                        val manager = fragment.childFragmentManager
                        val analyticsEnabled = fragment.viewModel.sharedPreferencesManager.isAnalyticsEnabled()
                        val link = documentOptions.isLink
                        val documentClickListener = fragment.documentClickListener
                        val dialog = DocumentsBottomSheetDialog()
                        dialog.documentOptions = documentOptions
                        dialog.documentClickListener = documentClickListener
                        dialog.isAnalyticsEnabled = analyticsEnabled
                        dialog.isLink = link
                        // The dialog is tagged with its class's simple name in the child fragment
                        // manager.
                        dialog.show(manager, DocumentsBottomSheetDialog::class.simpleName)
                    }
                    is OpenDocumentViewer -> {
                        val documentsViewModel = fragment.viewModel
                        if (documentsViewModel.sharedPreferencesManager.isAnalyticsEnabled()) {
                            val classesRepository = documentsViewModel.classesRepository
                            val roomId = classesRepository.selectedClass.value.data.id
                            val buildingId = classesRepository.selectedClass.value.data.buildingId
                            // Links are reported as "url", every other file by its extension
                            val fileType = when (FileType.fromExtension(documentOptions.fileExtension.lowercase(Locale.ROOT))) {
                                FileType.LINK -> "url"
                                else -> documentOptions.fileExtension
                            }
                            val analytics = documentsViewModel.analytics
                            // room_id keeps only the text after the last colon, so "c:42" is sent
                            // as "42", and an id without a colon is sent whole.
                            val properties = mutableMapOf<String, Any>(
                                "room_id" to roomId.substringAfterLast(":"),
                                "room_type" to "classrooms",
                                "building_id" to buildingId,
                                "file_type" to fileType,
                            )
                            // An empty building id is sent as is, while a non-empty one is cut
                            // like room_id, so "b:7" becomes "7".
                            if (buildingId.isNotEmpty()) {
                                properties["building_id"] = buildingId.substringAfterLast(":")
                            }
                            analytics.tracker.track("materials_file_opened", properties, AmplitudeDestination)
                        }
                        // The preview opens whether or not the analytics event was sent.
                        documentsViewModel.navigate(ActionDocumentsToDocumentPreview(documentOptions))
                    }
                }
            }
            2 -> {
                val query = obj as String
                val documentsViewModel2 = fragment.viewModel
                // An empty query during a search clears the refreshing flag and reloads the
                // current folder's contents.
                if (query.isEmpty() && documentsViewModel2.isRefreshing) {
                    documentsViewModel2.isRefreshing = false
                    documentsViewModel2.onFolderSelected(documentsViewModel2.currentFolder.value.id)
                } else {
                    // Every other query sets the flag, but only text of two or more characters
                    // starts a search, so "a" alone searches nothing.
                    documentsViewModel2.isRefreshing = true
                    if (query.length > 1) {
                        // The search runs in the view model's scope, not in the fragment's.
                        documentsViewModel2.viewModelScope.launch(block = SearchDocumentsJob(documentsViewModel2, query, null))
                    }
                }
            }
            else -> {
                // Download status reported by the download manager
                val status = obj as Int
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                // Status handling is tied to the fragment's view lifecycle, so it stops when the
                // view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch { DownloadStatusCollector(status, fragment).run() }
            }
        }
    }
}
