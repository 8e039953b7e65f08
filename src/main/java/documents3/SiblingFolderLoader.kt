/*
 * Returns to a folder already in the folder stack by dropping every entry after it and making it
 * current.
 */
package documents3

import com.branelor.materials.documents.ui.models.DocumentFolder
import util.StringUtils

class SiblingFolderLoader(
    private val viewModel: DocumentsListViewModel,
    private val folder: DocumentFolder
) {

    suspend fun load() {
        // A folder not in the stack gives index -1, getOrNull returns null and nothing changes.
        val folderIndex = viewModel.folderStack.value.indexOf(folder)
        val clickedFolder = viewModel.folderStack.value.getOrNull(folderIndex) ?: return

        // Keeps entries up to and including the folder: clicking B in [A, B, C] leaves [A, B].
        val newFolderStack = viewModel.folderStack.value.filterIndexed { index, _ -> index <= folderIndex }
        viewModel.folderStack.emit(newFolderStack)

        viewModel.currentFolder.emit(clickedFolder)
        viewModel.setSelectedFolderId(
            newFolderStack.lastOrNull()?.id.takeUnless { StringUtils.isNullOrEmpty(newFolderStack) } ?: -1L
        )
    }

}
