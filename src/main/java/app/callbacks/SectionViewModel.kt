package app.callbacks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The forms screen's view model (FormsFragment): the status message shown over the form until it is dismissed, the
 * trigger that moves on to the next question, whether a question is being edited, and the name of the current
 * subsection shown as the screen's title.
 */
class SectionViewModel : ViewModel() {

    /** A message shown over the form (with a button that dismisses it). */
    data class StatusMessage(val message: String)

    private val currentStatusMessage = MutableLiveData<StatusMessage?>()

    /** The status messages to show (a dismissed one is not shown again). */
    val statusMessage: LiveData<StatusMessage> = MediatorLiveData<StatusMessage>().apply {
        addSource(currentStatusMessage) { message -> if (message != null) value = message }
    }

    val navigateToNextQuestionTrigger = MutableLiveData<Unit>()

    val isEditMode = MutableStateFlow(false)

    val subsectionName = MutableLiveData<String>()

    /** Where the form is read from (OwnerFunction case 0, by its address) and the form read (OwnerFunction case 1). */
    val repository = urls.FormUrlRepository()

    val sectionsLiveData = MutableLiveData<Any?>()

    /** The answers of a generated form the user submitted (the form, each field's answer by name). */
    val submittedAnswers = MutableLiveData<Pair<forms.models.Form, Map<String, String>>>()

    fun submitAnswers(form: forms.models.Form, answers: Map<String, String>) {
        submittedAnswers.value = form to answers
    }

    /** Dismisses the status message. */
    fun clearStatusMessage() {
        currentStatusMessage.value = null
    }
}
