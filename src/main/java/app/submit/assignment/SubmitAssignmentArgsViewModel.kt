package app.submit.assignment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.helpers.AppDataHelper
import app.ui.NavigationViewModel
import com.branelor.submit.assignment.SubmissionUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SubmitAssignmentArgsViewModel(
        private val getSubmissionHistoryUseCase : GetSubmissionHistoryUseCase,
        private val assignmentSubmissionMapper : AppDataHelper,
        savedStateHandle : SavedStateHandle,
) : NavigationViewModel() {

    private val _historyState = MutableStateFlow(emptyList<SubmissionUI>())
    val history = _historyState
    val submissionLiveData = MutableLiveData<SubmissionUI>()
    val dueDateLiveData = MutableLiveData<String>()
    val maxPointsLiveData = MutableLiveData<String>()

    private val header: SubmissionHistoryFragmentArgs = SubmissionHistoryFragmentArgs.fromSavedStateHandle(savedStateHandle)

    init {
        submissionLiveData.setValue(header.submission)
        dueDateLiveData.setValue(header.assignmentDueDate)
        maxPointsLiveData.setValue(header.assignmentMaxPoints)
        viewModelScope.launch(Dispatchers.IO) { getSubmissionHistory() }
    }

    private suspend fun getSubmissionHistory() {
        showLoading()
        getSubmissionHistoryUseCase(header.submission.id).collectNotNull { history ->
            _historyState.value = history.history.mapIndexed { index, submission ->
                with(assignmentSubmissionMapper) { submission.toHistoryItemUI(index == 0) }
            }
            hideLoading()
        }
    }
}
