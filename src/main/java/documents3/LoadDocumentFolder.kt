/*
 * Loads the root directory into the folder stack of DocumentsListViewModel, unless folders are
 * already loaded and no refresh is forced. It clears the stack, fetches the directory, maps it as
 * the root folder and makes it the current folder.
 */
package documents3

import com.branelor.chippewahillsmi.R
import app.data.Result
import extensions.isError

class LoadDocumentFolder {
    public suspend fun DocumentsListViewModel.loadDocumentFolder(forceRefresh: Boolean) {
        // Without forceRefresh, a stack that already holds folders keeps the cached navigation.
        if (folderStack.value.isNotEmpty() && !forceRefresh)
            return

        folderStack.emit(listOf())
        setLoading(true)

        val result = directoryUseCase.getDirectory(null, sharedPreferencesManager.isLoggedIn())
        if (result.isError()) {
            // The stack was emptied above, so this is normally true.
            loadingState.emit(folderStack.value.isEmpty())
            setViewState(loading = false, error = true, R.string.no_documents_error)
        } else {
            val folder = (result as Result.Success).data
            if (folder.documents.isEmpty() && folder.folders.isEmpty()) {
                loadingState.emit(true)
                setViewState(
                    loading = false,
                    error = true,
                    R.string.no_documents_error
                )
            } else {
                val rootFolder = mapper.toDocumentFolder(folder, true)
                // An empty name becomes "Home". A null name stays null.
                if (rootFolder.folderName?.isEmpty() == true) rootFolder.folderName = "Home"

                // -1L marks the root as selected. loadDocumentsForFolder checks for it to choose
                // the mapping flag.
                setSelectedFolderId(-1L)

                loadingState.emit(rootFolder.documents.isEmpty() && folderStack.value.isEmpty())
                folderStack.emit(folderStack.value.addFolderIfAbsent(rootFolder))

                currentFolder.emit(rootFolder)

                setLoading(false)
            }
        }

    }
}
