package app.callbacks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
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
    val statusMessage: LiveData<StatusMessage?> = MediatorLiveData<StatusMessage?>().apply {
        addSource(currentStatusMessage) { message -> value = message }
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

    /** The section the screen shows; a forms section's form list is loaded from its address (FormsLoadCollector). */
    val sectionFlow = kotlinx.coroutines.flow.MutableSharedFlow<school.Section>(replay = 1)

    private val formsUrl = MutableLiveData<String>()

    /** The form read from the section's address: loading, then the form or the error (OwnerFunction case 0). */
    @Suppress("UNCHECKED_CAST")
    val formStatus: LiveData<app.chat.model2.FormsStatus> = formsUrl.switchMap { url ->
        OwnerFunction(this, 0)(url) as LiveData<app.chat.model2.FormsStatus>
    }

    /** Loads the form list at [url] (FormsEventCollector: a forms section was opened). */
    fun loadUrl(url: String) {
        formsUrl.value = url
    }

    /** The form's statuses as they come (FormValueCollector): every one, and those past loading (a success or an error). */
    @JvmField
    val sectionSource = MutableLiveData<app.chat.model2.FormsStatus>()

    @JvmField
    val errorSource = MutableLiveData<app.chat.model2.FormsStatus>()

    /** The status the submit button's icon follows (AnimationEndCallback: loading, then the outcome). */
    @JvmField
    val status: LiveData<app.chat.model2.FormsStatus> = sectionSource
}
