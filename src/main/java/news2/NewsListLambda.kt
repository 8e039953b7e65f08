/*
 * Runs one of four callbacks by kind: a news row click, a view effect that starts state
 * initialization, a document view state that drives a progress view and snackbar, and a folder
 * selection that refreshes a documents screen. The types of target, argument and the invoke
 * parameter change with kind, and each branch casts them, so a mismatch throws ClassCastException.
 * Every path returns Unit.
 */
package news2

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.FormQuestionSingleSelectItemBinding
import app.binding.ListItemBinding
import app.files.download.FileType
import androidx.compose.material.DrawerState as ActionOwner
import app.main.StateInitializer
import app.main.ViewEffect
import app.serialization.ResultUtils
import app.ui.showStatusSnackbarWithAction
import app.ui.showStatusSnackbarWithDefaults
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.ViewState
import com.branelor.core.ui.customviews.SectionMaterialToolbar
import com.branelor.core.ui.customviews.WaitProgress
import com.branelor.materials.documents.ui.DocumentPreviewFragment
import com.branelor.materials.documents.ui.DocumentsFragment
import com.branelor.materials.documents.ui.models.DocumentFolder
import com.branelor.media.news.ui.model.NewsUI
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// One callback class shared by several screens; kind selects which one runs
class NewsListLambda(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : (Any?) -> Any {
    override fun invoke(any: Any?): Any {
        when (kind) {
            0 -> {
                // Kind 0: target is the row's article and argument its click handler; a null
                // article skips the handler.
                val article = target as NewsUI?
                if (article != null) {
                    @Suppress("UNCHECKED_CAST")
                    (argument as (NewsUI) -> Unit).invoke(article)
                }
                return Unit
            }
            1 -> {
                // Kind 1: only the Initialize effect starts work, launched in the target scope;
                // other effects are ignored.
                if (any as ViewEffect == ViewEffect.Initialize) {
                    (target as CoroutineScope).launch {
                        StateInitializer(argument as ActionOwner)()
                    }
                }
                return Unit
            }

            2 -> {
                val viewState = any as ViewState
                val binding = target as ListItemBinding
                (binding.attachmentData as WaitProgress).visibility =
                    if (viewState.isLoading) View.VISIBLE else View.GONE
                val msg = viewState.label
                if (!viewState.isLoading && msg != R.string.loading_progress) {
                    // A deletion success is formatted with a folder or file word, chosen from the
                    // selected document's MIME type, plus its name; any other label is shown by
                    // resource id on the root layout.
                    if (msg == R.string.successful_delete_document) {
                        val fragment = argument as DocumentPreviewFragment
                        val documentType =
                            if (FileType.FOLDER.matches(fragment.selectedDocument.mimeType)) {
                                fragment.getString(R.string.document_folder)
                            } else {
                                fragment.getString(R.string.document_file)
                            }
                        val view = binding.thumbnailView as MaterialToolbar
                        val message = fragment.getString(
                            R.string.successful_delete_document, documentType,
                            fragment.selectedDocument.name
                        )
                        view.showStatusSnackbarWithDefaults(message, false)
                    } else {
                        val anchor = binding.root as ConstraintLayout
                        anchor.showStatusSnackbarWithAction(
                            messageRes = msg,
                            isFailure = false,
                        )
                    }
                }
                return Unit
            }
        }
        // Any other kind lands here: the parameter is the chosen folder, target the documents
        // screen and argument its binding.
        val folder = any as DocumentFolder
        val folderId = folder.folderId
        val fragment = this.target as DocumentsFragment
        this.target.selectedFolderId = folderId
        val binding = this.argument as FormQuestionSingleSelectItemBinding
        (binding.descriptionView as SectionMaterialToolbar).menu.findItem(
            R.id.menu_view_details
        ).isVisible = fragment.viewModel.sharedPreferencesManager.isRoomsView() &&
                ResultUtils.isValid(folder.folderId)
        fragment.adapter.submitList(folder.getDocuments())
        // The empty state is only hidden here; an empty folder leaves it as it was.
        if (folder.getDocuments().isNotEmpty()) fragment.emptyStateAdapter.showEmptyState(false)
        return Unit
    }
}
