package app.chat2

import android.view.MenuItem
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.materials.documents.ui.DocumentPreviewFragment
import com.branelor.materials.documents.ui.DocumentsBottomSheetDialog
import com.branelor.materials.documents.ui.DocumentsFragment
import com.branelor.materials.documents.ui.models.Document
import androidx.fragment.app.Fragment

class MenuItemClickHandler(private val kind: Int, private val target: Fragment) :
    MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem) = when (kind) {
        0 -> {
            val fragment = target as MessagesThreadFragment
            fragment.viewModel.navigate(
                if (fragment.viewModel.flagManager.isNotificationPreferencesEnabled) fragment.viewModel.selectedThread.value?.id
                    .orEmpty()
                    .let { threadId ->
                        ThreadToThreadInfoAction(
                            threadId,
                            fragment.viewModel.notificationSchedules.value?.toTypedArray(),
                        )
                    }
                else fragment.viewModel.selectedThread.value?.id.orEmpty()
                    .let { threadId ->
                        ThreadToThreadInfoAction(
                            threadId,
                            null,
                        )
                    },
            )
            true
        }

        1 -> {
            val fragment = target as DocumentPreviewFragment
            val manager = fragment.childFragmentManager
            val documentOptions = fragment.navArgs.documentOptions
            val isFileMode = fragment.viewModel.classesUiState.value.selectedClassOrFolder.folderId.isNotEmpty()
            val canOpenInPreview = fragment.navArgs.documentOptions.isLink()
            val listener = fragment.menuClickListener
            val dialog = DocumentsBottomSheetDialog()
            dialog.documentOptions = documentOptions
            dialog.documentClickListener = listener
            dialog.isFileMode = isFileMode
            dialog.canOpenInPreview = canOpenInPreview
            dialog.show(manager, DocumentsBottomSheetDialog::class.simpleName)
            true
        }

        else -> {
            val fragment = target as DocumentsFragment
            val documentOptions = fragment.mapper.toDocumentOptions(fragment.viewModel.documentState.value as Document)
            val manager = fragment.childFragmentManager
            val isFileMode = fragment.viewModel.fileModeState.isEnabled()
            val canOpenInPreview = documentOptions.isLink()
            val listener = fragment.menuClickListener
            val dialog = DocumentsBottomSheetDialog()
            dialog.documentOptions = documentOptions
            dialog.documentClickListener = listener
            dialog.isFileMode = isFileMode
            dialog.canOpenInPreview = canOpenInPreview
            dialog.show(manager, DocumentsBottomSheetDialog::class.simpleName)
            true
        }
    }
}
