package documents3

import com.branelor.materials.documents.ui.models.DocumentFolder
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The folder the documents screen shows (DocumentsListViewModel.currentFolder), which the folder helpers also set
 * (SiblingFolderLoader shows a bread crumb's folder): setting it makes that folder the selected one.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class ShownFolderState(
    private val shown: StateFlow<DocumentFolder>,
    private val selected: MutableStateFlow<DocumentFolder>,
) : StateFlow<DocumentFolder> by shown {
    suspend fun emit(folder: DocumentFolder) = selected.emit(folder)
}
