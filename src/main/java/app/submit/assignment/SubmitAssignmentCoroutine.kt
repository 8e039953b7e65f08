/*
 * Turns in the draft: the typed response and attachments are copied into it, the in-progress flag
 * is set, and the mapped draft goes through the use case before a reload is requested. Any
 * exception, including a failed result, goes to showError, which also clears the flag.
 */
package app.submit.assignment

import androidx.lifecycle.viewModelScope
import app.serialization.isError
import com.branelor.chippewahillsmi.R
import kotlinx.coroutines.launch

class SubmitAssignmentCoroutine(private val viewModel: SubmitAssignmentViewModel) {

    private val mutableHasState = viewModel.submitInProgress

    suspend fun execute() {
        try {
            // A null typed response is stored as empty text.
            viewModel.submissionDraft =
                viewModel.submissionDraft.copy(
                    response = viewModel.draftMessageState.value ?: "",
                    attachments = viewModel.attachmentsFlow.value
                )
            mutableHasState.value = true
            val draftRequest =
                viewModel.mapper.toSubmissionDraft(viewModel.submissionDraft)
            val result = viewModel.submitAssignmentUseCase.execute(draftRequest)
            // A failed result is turned into an exception and reported by the catch below
            check(!result.isError()) { Any() }
            viewModel.viewModelScope.launch {
                viewModel.refreshFlow.emit(ReloadRequest)
            }
            mutableHasState.value = false
        } catch (exception: Exception) {
            viewModel.showError(R.string.submit_assignment_error)
        }
    }
}
