package app.form.question

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.survey.ui2.ESignatureAcceptance
import com.branelor.forms.ui.details.LoadingState
import com.branelor.forms.ui.models.FormItemUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * What FormViewModel does for the rooms form details screen (RoomsFormsDetailsFragment): loading the form's
 * questions when it is opened, the answers' e-signature acceptances and submission, and the progress the screen
 * shows.
 */
object RoomsFormDetails {

    /** A form that can't be answered before a date: the message (a string resource with "{Date}") and the date. */
    class WaitDate(val messageId: Int, val dateToWait: String)

    /** The form was opened: its questions are loaded (and the form marked seen) by FormViewedLambda. */
    fun formViewed(viewModel: FormViewModel, form: FormItemUI) {
        viewModel.formItem = form
        viewModel.formTitle = form.attributes.name
        viewModel.setSubmitting(true)
        val load: suspend CoroutineScope.() -> Unit = FormViewedLambda(viewModel, form)
        viewModel.viewModelScope.launch(block = load)
    }

    /**
     * The answer of the approval dialog or of the e-signature disclosure ("Approved"): an accepted e-signature is
     * kept for its question (with when it was accepted), then, when [submit], the answers are checked and sent.
     */
    fun submitYesNoResponse(
        viewModel: FormViewModel,
        form: FormItemUI,
        questionId: String,
        questionPosition: String,
        accepted: Boolean,
        acceptedAt: String,
        submit: Boolean,
    ) {
        viewModel.formItem = form
        if (accepted && viewModel.questions.value.any { it.id == questionId }) {
            viewModel.esignatureAcceptanceDetails.removeAll { it.questionId == questionId }
            viewModel.esignatureAcceptanceDetails.add(
                ESignatureAcceptance(questionId, true, acceptedAt, questionPosition.toIntOrNull() ?: 0)
            )
            viewModel.updateCurrentAcceptedAt(acceptedAt)
        }
        if (submit) viewModel.validateQuestions()
    }

    /** The questions, again each time an answer changes (the details screen checks the required ones on each). */
    fun formsList(viewModel: FormViewModel): Flow<List<app.survey.ui2.QuestionUI>> =
        kotlinx.coroutines.flow.combine(viewModel.questions, viewModel.answersRevision) { questions, _ -> questions }

    /** Loading while the questions load or the answers are sent. */
    fun loadingState(viewModel: FormViewModel): Flow<LoadingState> =
        viewModel.submitting.map { if (it) LoadingState.LOADING else LoadingState.IDLE }

    /** The outcome of sending the answers (ValidateQuestionsJob posts it). */
    fun submitStatus(viewModel: FormViewModel): Flow<LoadingState> =
        viewModel.submitResult.asFlow().map { if (it.classInfo == true) LoadingState.SUCCESS else LoadingState.ERROR }
}

/**
 * Sends the answers of form [formId] (ValidateQuestionsJob): the forms use case's submission, with when the form's
 * e-signatures were accepted.
 */
@Suppress("UNCHECKED_CAST")
suspend fun app.schools.remote.SchoolRemoteSource.submitFormAnswers(formId: String, acceptedAt: String, answers: List<app.elements.Answers>) =
    fetchSchoolsByIds(formId, acceptedAt, ArrayList<Any?>(answers) as ArrayList<String>)
