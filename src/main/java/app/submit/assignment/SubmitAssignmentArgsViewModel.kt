/*
 * Holds the state of a screen that shows one submission and its history. The submission, due date
 * and max points are read once from navigation arguments in the SavedStateHandle. The history
 * comes from GetSubmissionHistoryUseCase and is mapped to items through AppDataHelper. A load
 * starts on construction and again on each refresh, both on the IO dispatcher. Each load raises
 * loading first and lowers it once a history has been mapped.
 */
package app.submit.assignment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.helpers.AppDataHelper
import app.ui.NavigationViewModel
import app.submit.history.SubmissionHistoryItem
import app.submit.usecase.GetSubmissionHistoryUseCase
import com.branelor.submit.assignment.SubmissionUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SubmitAssignmentArgsViewModel(
        private val getSubmissionHistoryUseCase : GetSubmissionHistoryUseCase,
        private val assignmentSubmissionMapper : AppDataHelper,
        savedStateHandle : SavedStateHandle,
) : NavigationViewModel() {

    private val _historyState = MutableStateFlow(emptyList<SubmissionHistoryItem>())
    val history = _historyState
    val submissionLiveData = MutableLiveData<SubmissionUI>()
    val dueDateLiveData = MutableLiveData<String>()
    val maxPointsLiveData = MutableLiveData<String>()

    /** True while the history loads (set before init's load starts). */
    val loading = MutableStateFlow(false)

    /**
     * Declared above init because Kotlin runs property initializers and init blocks in source
     * order, and init reads header.
     */
    private val header: SubmissionHistoryFragmentArgs = SubmissionHistoryFragmentArgs.fromSavedStateHandle(savedStateHandle)

    init {
        submissionLiveData.setValue(header.submission)
        dueDateLiveData.setValue(header.assignmentDueDate)
        maxPointsLiveData.setValue(header.assignmentMaxPoints)
        viewModelScope.launch(Dispatchers.IO) { getSubmissionHistory() }
    }

    fun showLoading() {
        loading.value = true
    }

    fun hideLoading() {
        loading.value = false
    }

    /** Loads the history again. */
    fun refresh() {
        viewModelScope.launch(Dispatchers.IO) { getSubmissionHistory() }
    }

    private suspend fun getSubmissionHistory() {
        showLoading()
        // Each delivered history replaces the whole list. Only the item at index 0 is mapped with
        // true, so three submissions map as true, false, false.
        getSubmissionHistoryUseCase(header.submission.id).collectNotNull { history ->
            _historyState.value = history.history.mapIndexed { index, submission ->
                with(assignmentSubmissionMapper) { submission.toHistoryItemUI(index == 0) }
            }
            // This runs inside the collector, so loading stays true until the flow delivers a
            // history.
            hideLoading()
        }
    }
}
