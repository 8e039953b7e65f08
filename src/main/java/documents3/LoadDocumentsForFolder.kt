/*
 * Fetches the contents of one subfolder and makes the result the current folder. It also pushes
 * the folder onto the folder stack if it is not there yet. The selection marker decides how the
 * directory is mapped: -1L, which follows a root load, maps with true and any other value maps
 * with false. Afterwards the marker becomes -2L either way.
 */
package documents3

import com.branelor.chippewahillsmi.R
import com.branelor.materials.documents.ui.models.DocumentFolder
import app.data.Result
import extensions.isError

class LoadDocumentsForFolder {
    public suspend fun DocumentsListViewModel.loadDocumentsForFolder(folderId: String) {
        val result = folderDocumentsUseCase.getFolderDocuments(
            currentFolderLiveData.value?.id.toString(),
            folderId,
            sharedPreferencesManager.isLoggedIn()
        )
        if (result.isError()) {
            loadingState.emit(folderStack.value.isEmpty())
            setViewState(loading = false, error = true, R.string.no_documents_error)
        } else {
            // An empty folder is shown as "no results" rather than an error. The return leaves the
            // stack, the current folder and the selection marker unchanged.
            if (result.lazyData.value.documents.isEmpty() && result.lazyData.value.folders.isEmpty()) {
                loadingState.emit(true)
                setViewState(loading = false, error = false, R.string.no_results_found)
                return
            }

            setLoading(false)

            val mappedFolder: DocumentFolder

            if (selectedFolderId.value != -1L) {
                val stack = folderStack.value
                val directory = (result as Result.Success).data
                mappedFolder = mapper.toDocumentFolder(directory, false)
                val snapshotFolder = currentFolderLiveData.value
                // The id and name come from the folder that was current before this load, not from
                // the fetched directory. They fall back to 0L and null.
                mappedFolder.id = snapshotFolder?.id ?: 0L
                mappedFolder.folderName = snapshotFolder?.folderName

                // -2L means later calls take this branch until a root load sets -1L again.
                setSelectedFolderId(-2L)

                // Unlike the other branch, this always clears the empty state, even when the
                // folder has no documents.
                loadingState.emit(false)

                currentFolder.emit(mappedFolder)
                folderStack.emit(stack.addFolderIfAbsent(mappedFolder))
            } else {
                val directory = (result as Result.Success).data
                mappedFolder = mapper.toDocumentFolder(directory, true)
                val snapshotFolder = currentFolderLiveData.value
                mappedFolder.id = snapshotFolder?.id ?: 0L
                mappedFolder.folderName = snapshotFolder?.folderName

                setSelectedFolderId(-2L)

                // Shows the empty state only when the folder has no documents and the stack is
                // still empty.
                loadingState.emit(mappedFolder.documents.isEmpty() && folderStack.value.isEmpty())

                currentFolder.emit(mappedFolder)
                folderStack.emit(folderStack.value.addFolderIfAbsent(mappedFolder))
            }
        }
    }
}
