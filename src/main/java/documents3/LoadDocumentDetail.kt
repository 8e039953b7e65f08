/*
 * Fetches one document's file info by id. It sets the view state to loading, then to an error or
 * back to idle. On success it maps the data and emits it into documentDetail.
 */
package documents3

import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.ViewState
import app.data.Result
import extensions.isError

class LoadDocumentDetail {

    public suspend fun DocumentDetailViewModel.loadDocumentDetail(documentId: String) {
        viewState.emit(ViewState(true))

        val result = getFileInfo.fetch(documentId)
        if (result.isError()) {
            viewState.emit(ViewState(false, R.string.no_documents_error, true))
            Vm.c_2.a.c("Couldn't get Document :${documentId} info")
        } else {
            viewState.emit(ViewState())
            // Assumes that every non-error result is Result.Success; any other result type would
            // make this cast throw.
            val documentDetail = (result as Result.Success).data

            val detail = mapper.toDocumentDetail(documentDetail)
            this.documentDetail.emit(detail)
        }
    }
}
