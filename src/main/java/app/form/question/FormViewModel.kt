/*
 * Holds one form's questions, the answers given so far, and the flags and events the screen
 * observes. Listener classes write answers through saveAnswer, toggleAnswer and removeAnswer, and
 * each call bumps answersRevision so observers re-read. Single answers live in answersById;
 * multi-choice selections live in answersByQuestionId, keyed by question id. validateQuestions
 * reads both maps to flag errors and build the submission. Loading, viewed tracking and yes/no
 * responses are passed on to RoomsFormDetails together with this view model.
 */
package app.form.question

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.branelor.forms.ui.models.FormItemUI
import app.survey.ui2.AnswerUI
import app.survey.ui2.QuestionUI
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.analytics.Analytics
import app.ui.AuthMapper
import app.ui.NavigationViewModel
import app.chat.model2.ClassesUiState
import app.schools.remote.SchoolRemoteSource as FormUseCase

class FormViewModel(
    private val getSeenAtUseCase: FormUseCase,
    private val getFormElementUseCase: FormUseCase,
    val submitFormAnswersUseCase: FormUseCase,
    private val mapper: AuthMapper,
    val analytics: Analytics,
) : NavigationViewModel() {

    /**
     * The form being answered; validateQuestions reads its id for submission and its dates for
     * analytics, and sends an empty id when it is null.
     */
    var formItem: FormItemUI? = null

    val _questions = MutableStateFlow<List<QuestionUI>>(emptyList())
    val questions: StateFlow<List<QuestionUI>> = _questions

    val _submitting = MutableStateFlow(false)
    val submitting: StateFlow<Boolean> = _submitting

    val _events = MutableSharedFlow<Any>()
    val eventChannel = MutableLiveData<ClassesUiState>()
    /**
     * Read-only view of eventChannel; validateQuestions posts the submission outcome there.
     */
    val submitResult: LiveData<ClassesUiState> = eventChannel

    @JvmField val answersById = HashMap<String, AnswerUI>() // a field for the page coroutines (SavePageCoroutine, RemovePageCoroutine)
    val answersByQuestionId = HashMap<String, MutableList<AnswerUI>>()

    val collection = androidx.collection.ArraySet<Any>(0)

    var formTitle = ""
    // The e-signatures accepted on this form (AppController case 5 adds them; QuestionFormAdapter reads them as lock)
    val esignatureAcceptanceDetails = ArrayList<app.survey.ui2.ESignatureAcceptance>()
    /**
     * Returns the same list, not a copy, so additions to esignatureAcceptanceDetails show through.
     */
    val lock: List<app.survey.ui2.ESignatureAcceptance> get() = esignatureAcceptanceDetails
    /**
     * Sent with the answers on submission; it stays empty until updateCurrentAcceptedAt is called.
     */
    var currentAcceptedAt = ""
    fun updateCurrentAcceptedAt(acceptedAt: String) { currentAcceptedAt = acceptedAt }

    // The form's questions as FormViewedLambda loads them, by the names it and RoomsFormsDetailsFragment use
    suspend fun formElementUseCase(formId: String) = getFormElementUseCase.fetchSchool(formId)
    suspend fun seenAtUseCase(formId: String) = getSeenAtUseCase.fetchSchool(formId)
    val questionsState get() = _questions
    val answersRevision = MutableStateFlow(0) // counts the answers' changes, so formsList is read again after each
    val formsList get() = RoomsFormDetails.formsList(this)
    fun formViewed(form: FormItemUI) = RoomsFormDetails.formViewed(this, form)
    fun submitYesNoResponse(form: FormItemUI, questionId: String, questionPosition: String, accepted: Boolean, acceptedAt: String, submit: Boolean) =
        RoomsFormDetails.submitYesNoResponse(this, form, questionId, questionPosition, accepted, acceptedAt, submit)
    val loadingState get() = RoomsFormDetails.loadingState(this)
    val submitStatus get() = RoomsFormDetails.submitStatus(this)
    val confirmationDialogChanged = MutableLiveData<events.Event<RoomsFormDetails.WaitDate>>()
    val messageEvents get() = _events
    val eventsState get() = _events // the e-signature questions to sign (QuestionSelectionEmitter, ESignatureAcceptanceListener)

    fun removeAnswer(answerId: String) {
        // Removes by key; saveAnswer keys by elementId, so the question id must be passed to drop
        // that question's answer.
        viewModelScope.launch { answersById.remove(answerId); answersRevision.value++ }
    }

    fun saveAnswer(answer: AnswerUI) {
        // One answer per question: a later save for the same elementId replaces the earlier one.
        viewModelScope.launch { answersById[answer.elementId] = answer; answersRevision.value++ }
    }

    fun setSubmitting(isSubmitting: Boolean) {
        _submitting.value = isSubmitting
    }

    // Adds the choice to the question's answers, or removes it when already selected.
    fun toggleAnswer(answer: AnswerUI) {
        viewModelScope.launch {
            val elementId = answer.elementId
            // Choices are matched by answerChoiceId. With [A, B], toggling B leaves [A] and
            // toggling C gives [A, B, C]; with no list yet, [C] is stored. A list emptied by
            // toggling keeps its key.
            val answers = answersByQuestionId[elementId]
            if (answers != null) {
                val index = answers.indexOfFirst { it.answerChoiceId == answer.answerChoiceId }
                if (index >= 0) {
                    answers.removeAt(index)
                } else {
                    answers.add(answer)
                }
            }
            answersByQuestionId[elementId] = answers ?: mutableListOf(answer)
            answersRevision.value++
        }
    }
}
