/*
 * Emits a ClassesUiState with the chat_max_documents string and false into the view model's
 * pagingState.
 */
package app.chat2

import app.chat.model2.ClassesUiState
import com.branelor.chippewahillsmi.R

class MaxDocumentsNotifier(private val viewModel: ChatThreadViewModel) {
    suspend fun notifyMaxDocuments() {
        viewModel.pagingState.emit(
            ClassesUiState(R.string.chat_max_documents, false)
        )
    }
}
