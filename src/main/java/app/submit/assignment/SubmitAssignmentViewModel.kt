package app.submit.assignment

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.branelor.chippewahillsmi.R
import com.branelor.submit.assignment.AssignmentUI
import app.ui.NavigationViewModel
import app.chat.data.ChatRepository
import app.chat.ChatSyncUseCase
import app.chat.SendError
import app.chat.SendSuccess as SyncSuccess
import app.chat.ThreadLoader
import app.chat.dto.Association
import app.chat.dto.ResourceType
import app.chat.model2.ClassesUiState
import app.chat.model2.ErrorResult as ErrorWithStringRes
import app.chat.model2.SuccessResult as SuccessWithStringRes
import app.classes.ClassesViewModel
import app.helpers.AppDataHelper
import app.attachments.repository.AttachmentUseCase
import app.layout.ConfigHolder
import app.serialization.flowResult
import app.serialization.getOrNull
import app.submit.usecase.GetSubmissionHistoryUseCase
import app.submit.model.SubmissionDraft
import com.branelor.attachments.ui.models.AttachmentUI as AttachmentUIModel
import app.assignments.AssignmentsRepository
import app.assignments.AssignmentStage
import app.auth.GetAuthUserUseCase
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SubmitAssignmentViewModel(
    private val application: Application,
    val submitAssignmentUseCase: GetSubmissionHistoryUseCase,
    val classesRepository: ClassesViewModel,
    private val messageThreadRepository: ChatRepository,
    val createChatThreadUseCase: ThreadLoader,
    val sendMessageUseCase: ChatSyncUseCase,
    val mapper: AppDataHelper,
    val deleteAttachmentUseCase: AttachmentUseCase,
    private val assignmentsRepository: AssignmentsRepository,
    private val getRoomsUser: ConfigHolder,
    getAuthUser: GetAuthUserUseCase
) : NavigationViewModel() {
    private val dirtyState = MutableLiveData<Boolean>()
    val dirtyStateView = dirtyState

    private val submitError = MutableLiveData<Int>()
    val submitErrorView = submitError

    /**
     * With no replay, one extra slot and DROP_LATEST, emit never suspends, and a refresh emitted
     * while nothing collects is lost.
     */
    val refreshFlow = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_LATEST)
    val refreshFlowView = refreshFlow.asSharedFlow()


    private val assignmentFlow = MutableStateFlow(AssignmentUI())
    val assignment = assignmentFlow.asLiveData()

    val assignmentState = assignment

    private val titleFlow = MutableStateFlow(application.getString(R.string.submit_assignment))
    val title = titleFlow.asLiveData()

    val turnInState = MutableLiveData(TurnInState.TurnIn)

    private val pendingAttachment = MutableLiveData<Any>()
    val pendingAttachmentView = pendingAttachment

    val draftMessageState = h2.P_2<String>()
    val draftMessage = draftMessageState

    val submitInProgress = MutableLiveData<Boolean>()
    val submitInProgressView = submitInProgress

    val attachmentsFlow = MutableStateFlow(emptyList<AttachmentUIModel>())
    val attachments = attachmentsFlow.asLiveData()
    var submissionDraft = SubmissionDraft()

    private val loadingState = MutableLiveData<ClassesUiState>()
    val loadingView = loadingState
    private val navigationState = MutableLiveData<ClassesUiState>()
    val navigationView = navigationState

    private val uiEvents = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_LATEST)

    /**
     * Null until the first auth result arrives. Eagerly starts collecting at creation, so the
     * latest user is there before any screen subscribes.
     */
    val authUser = getAuthUser().flowResult().map { it as app.model2.AuthUser? }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val selectedAssignmentIndex = MutableLiveData(-1)
    val selectedAssignmentIndexView = selectedAssignmentIndex

    private val okButtonClicks = MutableLiveData<Unit>()
    val confirmView = okButtonClicks
    private val isExpanded = MutableLiveData(false)
    val isExpandedState = isExpanded
    private val snackbar = MutableLiveData(false)
    val snackbarView = snackbar

    fun sendMessage(message: String) {
        viewModelScope.launch {
            val response = messageThreadRepository.createChatThread(
                // the thread with the assignment's teacher, named after the assignment
                assignmentFlow.value.title,
                listOf(assignment.value?.teacher?.userId ?: "")
            )

            if (response is SuccessWithStringRes) {
                val chatThread = response.data as app.chat.dto.ChatThread?
                chatThread?.let { thread ->
                    val sectionId = classesRepository.selectedClass.value.data.sectionId
                    val sendResult =
                        sendMessageUseCase.syncThread(
                            thread.id,
                            message,
                            association = Association(
                                assignmentFlow.value.id,
                                message,
                                ResourceType.RESOURCE_TYPE_ASSIGNMENT
                            ),
                            z = true
                        )

                    // A SendError posts the loading state, which the screen shows as the send
                    // error. Success posts the navigation state instead.
                    when (sendResult) {
                        is SendError -> showLoading()
                        SyncSuccess -> navigationState.postValue(ClassesUiState(true, false))
                    }
                }

                // A successful response without a thread is reported like a failed send.
                if (chatThread == null)
                    showLoading()
            }

            if (response is ErrorWithStringRes) {
                val chatThread = response.data
                val errorCode = response.errorCode
                // Only error code 5 is retried through ResendMessageCoroutine. Every other error
                // posts the loading state.
                if (errorCode == 5)
                    viewModelScope.launch {
                        ResendMessageCoroutine(this@SubmitAssignmentViewModel, message).execute()
                    }
                else
                    showLoading()
            }
        }
    }

    fun loadAssignment(assignmentId: String) {
        // Asking again for the shown assignment starts no second collection. reloadAssignment
        // loads it again regardless.
        if (assignmentFlow.value.id == assignmentId)
            return

        viewModelScope.launch {
            AssignmentStage(assignmentsRepository, assignmentId).flow
                .collect { assignment ->
                    assignment.successData?.let { assignmentUI ->
                        assignmentFlow.value = assignmentUI
                    }
                }
        }
    }

    /** Loads the shown assignment again (after a turn-in, to show the new submission). */
    fun reloadAssignment() {
        val assignmentId = assignmentFlow.value.id
        // An empty id means no assignment has been loaded (init skips it too), so there is nothing
        // to reload.
        if (assignmentId.isEmpty()) return
        viewModelScope.launch {
            AssignmentStage(assignmentsRepository, assignmentId).flow.collect { state ->
                state.successData?.let { assignmentFlow.value = it }
            }
        }
    }

    /** Leaving without turning in: the files uploaded for the response but not turned in are deleted from the server. */
    fun uploadFileAttachments() {
        // Files already in the saved draft are kept; only files added since are deleted. Example:
        // draft {a}, list {a, b (file), c (link)} deletes only b.
        val turnedIn = submissionDraft.attachments.map { it.id }.toSet()
        val fileIds = attachmentsFlow.value
            .filter { it.attachmentType == model.AttachmentType.FILE && it.id !in turnedIn }
            .map { it.id }
        // No request is made when nothing is left to delete.
        if (fileIds.isNotEmpty()) viewModelScope.launch { deleteAttachmentUseCase.deleteAttachments("assignments", fileIds) }
    }

    fun showError(errorCode: Int) {
        // The in-progress flag is cleared first, so the screen leaves its submitting state before
        // it shows the error.
        submitInProgress.value = false
        submitError.value = errorCode
    }

    fun showLoading() {
        // postValue can be called off the main thread; the value is set on the main thread later.
        loadingState.postValue(ClassesUiState(true, false))
    }

    fun showSubmissionHistory() {
        val assignmentUI = assignment.value
        // Nothing opens until the assignment LiveData holds a value.
        if (assignmentUI != null) {
            val submission = assignmentUI.submission
            val dueDate = assignmentFlow.value.dueDate
            val maxPoints = assignmentFlow.value.maxPoints
            navigate(SubmitAssignmentFragmentDirections.actionNavigationAssignmentToNavigationViewSubmissionHistory(submission, dueDate, maxPoints))
        }
    }

    fun onExpandStateChanged() {
        // A null value counts as collapsed, so the first call expands.
        isExpanded.value = isExpanded.value != true
    }

    fun updateDirtyState() {
        // Dirty when the typed response or the attachment list differs from the saved draft. A
        // null response counts as empty, and the list comparison depends on order.
        dirtyState.value = submissionDraft.response != (draftMessageState.value ?: "") || submissionDraft.attachments != attachmentsFlow.value
    }

    // ---- what the submit screen (SubmitAssignmentFragment) reads and calls ----

    /** What the attachments part of the submit screen shows. */
    data class AttachmentsState(
        val rvAttachmentsVisible: Boolean,
        val ivFileRequiredVisible: Boolean,
        val tvFileRequiredVisible: Boolean,
        val llButtonsVisible: Boolean,
    )

    /**
     * Mirrors draftMessageState as a flow so submitEnabled can combine it. setResponse and init
     * write both, which keeps them equal.
     */
    private val responseFlow = MutableStateFlow("")

    /**
     * The attachments list shows when there are attachments, the "file required" hint while a required
     * file is missing, the turn-in buttons for students (guardians only look).
     */
    val attachmentsStateLive = combine(assignmentFlow, attachmentsFlow, authUser) { assignment, attachments, user ->
        val fileMissing = assignment.fileRequired && attachments.isEmpty()
        /**
         * Both file-required flags take the same value. While the user is still null, the buttons
         * show.
         */
        AttachmentsState(attachments.isNotEmpty(), fileMissing, fileMissing, user?.isGuardian() != true)
    }.asLiveData()

    /** Turning in needs a response or an attachment, and an attachment when the assignment requires a file. */
    val submitEnabled = combine(assignmentFlow, attachmentsFlow, responseFlow) { assignment, attachments, response ->
        (response.isNotBlank() || attachments.isNotEmpty()) && (!assignment.fileRequired || attachments.isNotEmpty())
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** Whether the assignment is shown in the server's machine translation (the "translated by Google" mark). */
    val translatedByGoogle = combine(assignmentFlow, assignmentsRepository.translatedAssignmentIds) { assignment, ids ->
        assignment.id in ids
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** Chooses files for the response: the attachment picker opens. */
    fun navigateToAttachmentPicker() = navigate(SubmitAssignmentFragmentDirections.actionSubmitAssignmentToAttachmentsPicker())

    /** The question to the teacher could not be sent (its send work failed): the screen shows the error. */
    fun onMessageSendFailed() = showLoading()

    /** The upload work of the response's files finished: the assignment is loaded again with them. */
    fun syncAttachments() = reloadAssignment()

    /** The response as typed. */
    fun setResponse(response: String) {
        // Both are written, so the dirty check and the turn-in check see the same text.
        draftMessageState.value = response
        responseFlow.value = response
    }

    /** Turns in the response and attachments. */
    fun onSubmitClick() {
        // Runs in viewModelScope, so a submit still in flight is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch { SubmitAssignmentCoroutine(this@SubmitAssignmentViewModel).execute() }
    }

    init {
        // A loaded assignment's submission is the saved draft the typed response and attachments start from.
        viewModelScope.launch {
            // Every loaded assignment resets the draft and overwrites whatever was typed or
            // attached, including a reload after turning in.
            assignmentFlow.collect { assignment ->
                if (assignment.id.isEmpty()) return@collect
                val content = assignment.submission.content
                // The draft keeps the server's attachments as the baseline. updateDirtyState
                // compares against them, and uploadFileAttachments uses them to tell new files
                // from turned-in ones.
                submissionDraft = SubmissionDraft(assignment.submission.id, content.content, content.attachments)
                draftMessageState.value = content.content
                responseFlow.value = content.content
                attachmentsFlow.value = content.attachments
            }
        }
    }

    /** The signed-in user, as the submit screen's collectors follow it. */
    val authFlow get() = authUser

    /** The response's attachments as the Google Classroom preview follows them. */
    val attachmentsView = attachmentsFlow.asStateFlow()

    /** Opens the assignment in Google Classroom (its link, in the Classroom app or the browser). */
    fun openGoogleClassroom(assignment: AssignmentUI) {
        // An empty link falls back to the Classroom home page.
        val link = assignment.alternateLink.ifEmpty { "https://classroom.google.com/" }
        // The application context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed to start
        // one from it.
        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link))
            .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        // If no app can handle the link, the failure is swallowed and nothing opens.
        runCatching { application.startActivity(intent) }
    }

    /** The thread with the assignment's teacher is there: the question [message] is sent in it. */
    fun onThreadCreated(message: String) = sendMessage(message)
}
