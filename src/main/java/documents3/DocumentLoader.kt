/*
 * Loads one directory by id and pushes the result into the list view model's state flows. On
 * failure it shows an error message and reports loading only while the folder stack is empty. On
 * success it maps the directory, selects it, adds it to the stack and makes it current.
 */
package documents3

import app.coroutines.Success
import app.drive.Directory
import app.serialization.isError
import com.branelor.chippewahillsmi.R

class DocumentLoader(
    private val viewModel: DocumentsListViewModel,
    private val documentId: Long
) {
    suspend fun load() {
        viewModel.setViewState()
        val directory = viewModel.directoryUseCase.getDirectory(
            documentId.toString(),
            viewModel.sharedPreferencesManager.isDefaultLanguage()
        )
        if (directory.isError())
            viewModel.setViewState(false, true, R.string.cant_load_now).also {
                viewModel.loadingState.emit(viewModel.folderStack.value.isEmpty())
            }
        else {
            viewModel.setViewState(false, false)
            val newStack = viewModel.folderStack.value
            val folder =
                viewModel.mapper.toDocumentFolder(
                    (directory as Success<Directory>).result,
                    false
                )
            viewModel.setSelectedFolderId(folder.id)
            // The stack is updated before currentFolder, so collectors of the current folder find
            // it already in the stack.
            viewModel.folderStack.emit(viewModel.addFolderIfAbsent(newStack, folder))
            viewModel.loadingState.emit(false)
            viewModel.currentFolder.emit(folder)
        }
    }
}
