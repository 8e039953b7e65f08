package documents3

import com.branelor.core.ui.ViewState
import com.branelor.materials.documents.ui.models.DocumentDetail
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import mapper.DocumentMapper
import usecase.GetFileInfoUseCase
import viewmodel.BaseViewModel

class DocumentDetailViewModel(
    val getFileInfo: GetFileInfoUseCase,
    val mapper: DocumentMapper,
    private val dispatcher: CoroutineDispatcher,
) : BaseViewModel() {
    val viewState = MutableStateFlow(ViewState())
    val documentDetail = MutableStateFlow(DocumentDetail())
    val documentDetailFlow = documentDetail.asStateFlow()
}
