package app.forms.callbacks

import app.bridge.ContentWrapper
import app.forms2.FormsV2RepositoryAdapter
import app.remote.mapper.AthleticsMapper
import app.session2.BrandRepository
import app.ui.NavigationViewModel
import com.branelor.media.sytalix.details.models.FormV2UI
import form.ui.QuestionItem
import androidx.lifecycle.SavedStateHandle as Z_2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

class FormV2DetailsViewModel(
    private val mapper: AthleticsMapper,
    private val getSchoolBranding: BrandRepository,
    private val getFormV2ElementsUseCase: FormsV2RepositoryAdapter,
    private val submitFormV2UseCase: FormsV2RepositoryAdapter,
    private val getFormV2BrandUseCase: ContentWrapper,
    savedStateHandle: Z_2,
) : NavigationViewModel() {

    /**
     * This limit of 10 is what maxFiles and maxAttachments return.
     */
    private val questionLimit = 10

    val maxLength = 200

    private val _loading = h2.P_2<Boolean>()
    val loading = _loading

    private val _brandingState = hm.m_2.c(emptyList<QuestionItem>())
    val brandingState = _brandingState

    private val _formState = h2.P_2<List<RequiredQuestion>>()
    val formState = _formState

    private val _submitState = h2.P_2<List<Any>>(emptyList())
    val submitState = _submitState

    private val _errorState = h2.P_2<List<Any>>(
        emptyList()
    )
    val errorState = _errorState

    private val _description = h2.P_2<String>()
    val description = _description

    private val _closeDate = h2.P_2<Any?>()
    val closeDate = _closeDate

    private val _submitEnabled = hm.m_2.c(
        false
    )
    val submitEnabled = _submitEnabled

    private val _submitting = hm.m_2.c(
        false
    )
    val submitting = _submitting

    private val _elements = hm.m_2.b<Any?>(7, null)
    val elements = _elements

    private val _navigation = h2.P_2<Any?>()
    val navigation = _navigation

    private val _selection = hm.m_2.c(null)
    val selection = _selection

    private val _scroll = hm.m_2.b<Any?>(7, null)
    val scroll = _scroll

    private val _message = hm.m_2.b<Any?>(7, null)
    val message = _message

    // The names the question holders read these by: the form's items, the required questions left unanswered
    val formFields get() = brandingState

    // The names the submit button's handler (FormClickListener) writes these by: the questions, the required ones
    // left unanswered, the e-mail and phone answers in error, the first question to show, the e-mail validation
    // navigation and the nothing-answered notice
    val mutableBrandingState get() = _brandingState

    val mutableFormState get() = _formState

    val mutableSubmitState get() = _submitState

    val mutableErrorState get() = _errorState

    val mutableLoading = h2.P_2<app.chat.model2.ClassesUiState>()

    val mutableNavigation get() = _navigation

    val mutableCloseDate get() = _closeDate

    // The form's brand (emitted to the fragment's brand header), the question ranges, scroll targets and whether submit is on
    val mutableSelection get() = _branding

    val mutableElements get() = _elements

    val mutableScroll get() = _scroll

    val mutableSubmitEnabled get() = _submitEnabled

    val getFormElementsUseCase get() = getFormV2ElementsUseCase

    val submitFormUseCase get() = submitFormV2UseCase

    // Where the submission stands (SubmitFormCoroutine)
    val mutableDescription = androidx.lifecycle.MutableLiveData<ClassesUiState>()

    /** The answers were sent: the form is marked submitted and the screen told. */
    suspend fun onFormSubmitted() {
        isSubmitted = true
        formSubmitted.emit(Unit)
    }

    val requiredQuestions get() = formState

    // The most files a file upload question takes
    val maxFiles get() = questionLimit

    val maxAttachments get() = maxFiles

    // The e-signature acceptances given so far (the disclosure screen's results), one per signature question
    val pendingRequests = ArrayList<form.ui.EsignatureAcceptance>()

    // What FormV2DetailsFragment observes: the form's title and brand, its questions, focus and scroll requests,
    // the submission's outcome, messages and errors
    val formTitle get() = kotlinx.coroutines.flow.flowOf(form.name)

    /**
     * replay = 1 gives a collector that subscribes after loadBranding emitted, e.g. after
     * rotation, the last brand.
     */
    private val _branding = kotlinx.coroutines.flow.MutableSharedFlow<form.ui.FormBrandElement>(replay = 1)
    val branding: kotlinx.coroutines.flow.Flow<form.ui.FormBrandElement> = _branding

    val questionList get() = kotlinx.coroutines.flow.flow { brandingState.collect { items -> emit(items.filterIsInstance<QuestionItem>()) } }

    val questionItems get() = brandingState

    val updatedQuestion = h2.P_2<QuestionItem>()

    val newQuestion = h2.P_2<QuestionItem>()

    val scrollToBottom = h2.P_2<Unit>()

    val questionToFocus = h2.P_2<Int>()

    val scrollPosition = h2.P_2<Int>()

    val formResponse get() = submitState

    /**
     * replay = 1 lets a screen that starts collecting after submission still see it.
     */
    val formSubmitted = kotlinx.coroutines.flow.MutableSharedFlow<Unit>(replay = 1)

    val attachmentEvents = kotlinx.coroutines.flow.MutableSharedFlow<Any?>()

    /**
     * Neither attachmentEvents nor errors replays, so values emitted with no collector are
     * dropped.
     */
    val errors = kotlinx.coroutines.flow.MutableSharedFlow<String>()

    val messages get() = message

    // The question events (a question whose files changed: PrimaryIndex) go with the attachment events, not the toasted messages
    val mutableMessage get() = attachmentEvents

    // The files picked for the file upload questions (StaffClickListener, AppController, FormAttachmentsLoader)
    val answerCache = FileUploadAttachments(HashMap())

    // The privacy policy link opened the in-app web view (ActionDispatcher's form link case)
    var webViewOpened = false

    // Whether the signer agreed to the e-signature disclosure (the disclosure screen's result, AppController)
    var _isSubmitted: Boolean = false

    // The e-mail the signer validated (sent with the answers of a form with e-signatures)
    var otpEmail: String = ""

    /**
     * Submits the answers: the required questions left unanswered are posted to formState (the holders show them in
     * error) and the first is focused; otherwise the answers are sent and the outcome posted.
     */
    fun submitForm() = em.z_2.u(h2.c0_2.l(this)) { submitAnswers() }

    /**
     * Only visible questions are checked. RequiredQuestion's index is the position among the
     * QuestionItem entries of brandingState, not among all its items.
     */
    suspend fun submitAnswers() {
        val items = brandingState.value.filterIsInstance<QuestionItem>()
        val missing = items.mapIndexedNotNull { i, q -> if (!q.hidden && q.isMissingRequired()) RequiredQuestion(q, i) else null }
        _formState.k(missing)
        if (missing.isNotEmpty()) {
            questionToFocus.k(missing.first().index)
            return
        }
        // Loading starts only once every required question is answered, so a failed check never
        // shows progress.
        setLoading(true)
        // Hidden questions are left out, and so are questions whose toAnswer returns null.
        val answers = ArrayList(items.filterNot { it.hidden }.mapNotNull { it.toAnswer() })
        // currentDate was formatted when this view model was created, not at submission.
        val body = app.forms.SubmitFormV2Body(app.forms.SubmitFormV2BodyData(app.forms.SubmitFormV2BodyDataAttributes(answers)), currentDate)
        val result = submitFormV2UseCase.saveForm(otpEmail, form.uniqueId, body)
        setLoading(false)
        if (result is app.coroutines.Success) {
            // isSubmitted is set before formSubmitted emits, so a collector reacting to it already
            // sees the form as submitted.
            isSubmitted = true
            _submitState.k(answers)
            formSubmitted.emit(Unit)
        } else {
            // On failure the form's name goes to errors.
            errors.emit(form.name)
        }
    }

    /** The e-signature rows are bound again (after the signer's e-mail is validated they show it). */
    fun reload() {
        brandingState.value.filterIsInstance<form.ui.ESignatureQuestion>().forEach { updatedQuestion.value = it }
    }

    /** After the signer's e-mail is validated, the form is submitted. */
    fun onEmailValidated() = submitForm()

    private var isSubmitted = false

    private var isFormLoaded = false

    private val cachedSelection = androidx.collection.ArrayMap<Int, List<Int>?>(0)

    private val cachedAnswers = FormAnswers(HashMap())

    private var currentQuestionId: String? = null

    var currentDate: String = ""

    // Set by the fragment from its resources; the privacy policy link of the form opens them
    var privacyPolicyUrl: String = ""

    var privacyPolicyTitle: String = ""

    val form: FormV2UI

    private var currentQuestionPosition: String? = null

    /**
     * Every property declared above is initialized before this block runs. One declared below it
     * would still be unset when these calls read it.
     */
    init {

        form = FormV2DetailsFragmentArgs.fromSavedStateHandle(savedStateHandle).form

        setLoading(true)

        if (!isFormLoaded && !isSubmitted) mapFormQuestions(form)

        else setLoading(false)

        loadBranding(form)

        // Holders that only receive the values and are never read
        val closeDateData = h2.P_2<Any?>()

        val descriptionData = h2.P_2<Any?>()

        descriptionData.k(Uh.b_2.y(form.description))

        closeDateData.k(Uh.b_2.y(form.closeDate))

        val cal = Calendar.getInstance()

        cal.timeZone = TimeZone.getDefault()

        dateformat.DateFormatting.getInstance()

        val sdf = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            Locale.getDefault()
        )

        // Formatted once here. It is sent as the submission's date.
        currentDate = sdf.format(cal.time)

    }

    /**
     * Skip rules are applied with no answered question (null), i.e. the form's initial state.
     */
    private fun mapFormQuestions(form: FormV2UI) = em.z_2.u(h2.c0_2.l(this)) {

        val mappedQuestions = mapper.mapFormQuestions(getFormV2ElementsUseCase.getForm(form.uniqueId))

        cachedAnswers.items += mappedQuestions

        val handledRules = mapper.handleSkipRulesOnInit(

            mappedQuestions.toMutableMap(),

            null

        )

        // The flags are checked again because the load finishes later, so a form submitted in the
        // meantime is not overwritten.
        if (!isFormLoaded && !isSubmitted) {

            _brandingState.n(
                null, handledRules.values.flatten(),
            )

            // toMutableMap makes a new map, so later changes to it leave handledRules untouched.
            _elements.l(handledRules.toMutableMap())

            setLoading(false)

            isFormLoaded = true

        }

    }

    /**
     * Only a DataResultSuccess emits. Any other result is dropped and no brand arrives.
     */
    private fun loadBranding(formUI: FormV2UI) = em.z_2.u(h2.c0_2.l(this)) {

        (getFormV2BrandUseCase.o(formUI) as? app.core.base.DataResultSuccess<*>)?.let { _branding.emit(it.data as form.ui.FormBrandElement) }

    }

    /**
     * This clears the flags and caches so a later load maps the questions again. pendingRequests
     * and otpEmail are kept.
     */
    fun resetSubmitState() {

        _submitEnabled.n(null, false)

        isSubmitted = false

        isFormLoaded = false

        cachedSelection.clear()

        cachedAnswers.items.clear()

    }

    /**
     * This drives submitting, not loading.
     */
    fun setLoading(isLoading: Boolean) {

        _submitting.n(null, isLoading)

    }
    fun onClose() = resetSubmitState() // the form screen is closed (LambdaDispatcher 1): what was being submitted is cleared

}
