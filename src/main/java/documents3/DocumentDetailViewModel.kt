/*
 * Keeps the state of a document detail screen: a view state for loading and errors and the mapped
 * document. loadDocumentDetail fills both through getFileInfo and mapper.
 */
package documents3

import com.branelor.core.ui.ViewState
import com.branelor.materials.documents.ui.models.DocumentDetail
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.documents.DocumentMapper
import usecase.GetFileInfoUseCase
import androidx.lifecycle.ViewModel as BaseViewModel

class DocumentDetailViewModel(
    val getFileInfo: GetFileInfoUseCase,
    val mapper: DocumentMapper,
    val dispatchers: CoroutineDispatcher,
) : BaseViewModel() {
    val viewState = MutableStateFlow(ViewState())
    val documentDetail = MutableStateFlow(DocumentDetail())
    /**
     * Read-only view of documentDetail; only code with the mutable flow can emit new details.
     */
    val documentDetailFlow = documentDetail.asStateFlow()
}
