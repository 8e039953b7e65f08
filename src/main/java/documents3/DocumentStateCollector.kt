/*
 * Turns each ViewState from the documents screen into UI feedback. Errors become error snackbars,
 * inline-status mode writes the label into the title view, and finished states become status
 * snackbars. Delete failures and delete successes are formatted with the selected document's name
 * and a folder-or-file word chosen from its mime type. After that, the empty-state view is
 * refreshed whenever the current document list is empty.
 */
package documents3

import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.binding.FormQuestionSingleSelectItemBinding
import app.files.download.FileType
import app.ui.showErrorSnackbar
import app.ui.showErrorSnackbarResource
import app.ui.showStatusSnackbarWithAction
import app.ui.showStatusSnackbarWithDefaults
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.ViewState
import com.branelor.core.ui.customviews.SectionMaterialToolbar
import com.branelor.materials.documents.ui.DocumentsFragment
import com.google.android.material.textview.MaterialTextView
import timber.log.Timber
import util.CollectionUtils

class DocumentStateCollector(
    private val fragment: DocumentsFragment,
    private val binding: FormQuestionSingleSelectItemBinding
) {
    fun emit(state: ViewState) {
        // Errors take this branch only when inline status is off; when it is on, even errors go to
        // the title view in the next branch.
        if (state.isError && !fragment.viewModel.isInlineStatus.value) {
            // Delete failures name the selected document, so they need a formatted string rather
            // than the bare label resource.
            if (state.label == R.string.error_delete_document) {
                val type = FileType.FOLDER
                val content = fragment.selectedDocument
                // Folder or file wording, depending on the selected document's mime type
                val dynamicSubject = R.string.document_folder.takeIf { type.matches(content.mimeType) }
                val type2 = fragment.getString(dynamicSubject ?: R.string.document_file)
                Timber.d("Current $type2 = :$content")
                (binding.toolbar as SectionMaterialToolbar).showErrorSnackbar(
                    message = fragment.getString(R.string.error_delete_document, type2, fragment.selectedDocument.name)
                )
            } else {
                (binding.root as CoordinatorLayout).showErrorSnackbarResource(
                    messageRes = state.label
                )
            }
        } else if (fragment.viewModel.isInlineStatus.value) {
            (binding.titleView as MaterialTextView).text = fragment.requireContext().getString(state.label)
        } else if (!state.isLoading) {
            // States that are still loading, and are neither errors nor inline, fall through every
            // branch and show nothing.
            val deletableState = R.string.loading_progress
            // A finished state whose label is the loading-progress string also produces no
            // snackbar.
            if (state.label != deletableState) {
                // Any other finished label gets an action snackbar; only the delete-success label
                // is formatted with the document's kind and name.
                if (state.label != R.string.successful_delete_document) {
                    (binding.root as CoordinatorLayout).showStatusSnackbarWithAction(
                        messageRes = state.label
                    )
                } else {
                    // Uses the same folder-or-file choice as the delete-error branch: if FOLDER
                    // matches the mime type the folder word is used, otherwise the file word.
                    val type = FileType.FOLDER
                    val content = fragment.selectedDocument
                    val dynamicSubject = R.string.document_folder.takeIf { type.matches(content.mimeType) }
                    val type2 = fragment.getString(dynamicSubject ?: R.string.document_file)
                    Timber.d("Current $type2 = :$content")
                    showStatusSnackbarWithDefaults(
                        view = binding.toolbar as SectionMaterialToolbar,
                        message = fragment.getString(R.string.successful_delete_document, type2, fragment.selectedDocument.name),
                    )
                }
            }
        }
        // Runs for every state, after the branches above. showEmptyState is called only when the
        // document list is empty under either check.
        if (fragment.viewModel.documents.value.takeIf { CollectionUtils.isEmptyCollection(it) || it.isEmpty() } != null) {
            // Passes true once loading has finished and false while a load is still in progress.
            fragment.emptyStateAdapter.showEmptyState(!state.isLoading)
        }
    }
}
