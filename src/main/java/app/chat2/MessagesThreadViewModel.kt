/*
 * Holds the state of one chat thread screen. init reads the navigation arguments from the
 * SavedStateHandle, passes a given thread to setThread and records a view. loadMessages serves the
 * messages as a cached paging flow over the chat repository. onAction runs each UI action in its
 * own coroutine on viewModelScope, and results leave through private mutable flows and LiveData,
 * each published through a read-only view. recipientFilterState tracks the phase: NewThread
 * without a thread, LoadingThread while setThread loads one, and null once loadThreadDetails has
 * stored it in selectedThread.
 */
package app.chat2

import app.serialization.ResultUtils as ActionState // the thread actions (ShowOriginalText, RemoveMessageFlag...) extend ResultUtils
import app.analytics.Analytics
import analyticsparams.AmplitudeViewChatThreadParams
import analyticsparams.DataDogViewChatThreadParams
import android.os.Parcelable
import android.webkit.MimeTypeMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.ui.NavigationViewModel
import app.notificationcenter.AttachmentMapper
import app.attachments.repository.AttachmentUseCase
import app.chat.data.ChatRepository
import app.chat.data.SendMessageResult
import app.chat.ChatFetchUseCase
import app.chat3.ChatMessagesUseCase
import app.chat.ChatSyncUseCase
import app.chat.ParticipantDetailsUseCase
import app.chat.mapper.MessageMapper
import app.classes.ClassesViewModel
import classmodels.ClassDetails
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chat.ui.models.RecipientUI
import com.branelor.chat.ui.models.ThreadUI
import app.chat.flow.AttachmentsHelper
import events.Event
import extensions.isNotNullOrEmpty
import app.util.isPositive
import app.extensions.orZero
import app.files.download.FileType
import app.rooms.settings.RoomsFeatureFlags
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.helpers.RemoteDataMapper
import app.layout.ConfigHolder
import app.session.SessionState
import app.chat.entity.MessageAndParticipant
import app.model3.RoomsUser
import app.locale.GetCurrentLocaleUseCase
import app.auth.GetAuthUserUseCase
import app.core.extensions.orFalse

/**
 * The ExperimentalPagingApi opt-in is needed because loadMessages builds its Pager with a
 * remoteMediator.
 */
@OptIn(ExperimentalPagingApi::class)
class MessagesThreadViewModel(
    savedStateHandle: SavedStateHandle,
    val messagesThreadRepository: ChatRepository,
    private val setChatTranslationUseCase: app.chat.ParticipantLookupUseCase,
    private val setTranslateBannerDismissedUseCase: ParticipantDetailsUseCase,
    private val classRepository: ClassesViewModel,
    private val uploadAttachmentUseCase: AttachmentUseCase,
    private val uploadFileToAWSUseCase: AttachmentUseCase,
    private val deleteAttachmentUseCase: AttachmentUseCase,
    val mapper: ChatMapper,
    private val uiMapper: app.chat.models.ChatMapper,
    private val dataMapper: MessageMapper,
    private val flagManager: RoomsFeatureFlags,
    private val dispatchersProvider: AttachmentsHelper,
    private val findChatThreadUseCase: app.chat.ThreadLoader,
    private val showTranslateBannerUseCase: ChatFetchUseCase,
    val sendMessageUseCase: ChatSyncUseCase,
    private val createChatThreadUseCase: app.chat.ThreadLoader,
    private val resendMessageUseCase: ChatSyncUseCase,
    val analytics: Analytics,
    private val attachmentsUIDataMapper: AttachmentMapper,
    private val getCurrentLocale: GetCurrentLocaleUseCase,
    private val getRoomsUser: ConfigHolder,
    private val getChatThreadUseCase: ChatFetchUseCase,
    private val getNotificationSchedulesUseCase: RemoteDataMapper,
    getAuthUser: GetAuthUserUseCase,
) : NavigationViewModel() {

    /**
     * Set in init from the ui_source argument, and falls back to an empty string when that
     * argument is absent or null.
     */
    var threadTitle = ""

    /**
     * The same AttachmentsHelper, exposed publicly. Its io member is the dispatcher that sending,
     * retrying and loading recipients run on.
     */
    val dispatchers: AttachmentsHelper = dispatchersProvider

    /**
     * Null only until the first non-null auth user arrives. Null users from the source are dropped
     * by filterNotNull rather than clearing it. Eagerly starts collecting at construction, so the
     * value is kept current before any screen subscribes.
     */
    val authUser = getAuthUser.observeAuthUser().filterNotNull()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Starts as a default ClassDetails and is replaced by loadClassDetails. init reads classId,
     * roomId and buildingId from it for analytics, and syncChatThread reads classId from it.
     */
    val classDetails = MutableStateFlow(ClassDetails())

    // The longest message the thread takes (MessageLengthValidator's bound; no flag sets it)
    val maxMessageLength = MutableStateFlow(5000)
    /** Where the audio attachment playing in the thread is (ms), as its row's seek bar follows it. */
    val audioProgress = MutableStateFlow(0)

    /**
     * Decides in selectThread whether a thread loads at once or after a 300 ms delay. It starts
     * false. The showNotificationCenterHeader argument goes to notificationCenterHeaderVisible,
     * not here.
     */
    private val showNotificationCenterHeader = MutableStateFlow(false)

    /**
     * Starts as Event(0, false). scrollToBottom replaces it with Event(0, true).
     */
    private val scrollPositionState = MutableStateFlow(Event(0, false))
    /**
     * asLiveData collects the StateFlow on Dispatchers.IO only while the LiveData has active
     * observers, and the values are delivered to observers on the main thread.
     */
    val scrollPosition = scrollPositionState.asLiveData(Dispatchers.IO)

    /**
     * The thread the screen shows, set by loadThreadDetails. loadMessages and onCleared turn a
     * null into an empty id. observeChatUpdates never matches a null. dismissTranslateBanner and
     * loadRefresh do nothing with it.
     */
    val selectedThread = MutableStateFlow<ThreadUI?>(null)

    // Recipient filter
    private val recipientFilterState = MutableStateFlow<RecipientFilter?>(null)
    /**
     * Hides the null phase. After loadThreadDetails resets the state to null, collectors see no
     * new value and keep the last non-null filter they received.
     */
    val recipientFilter = recipientFilterState.asStateFlow().filterNotNull()
    /**
     * True only while the filter is NewThread, that is, after setThread(null) or after
     * deselectRecipient has cleared every selection. It starts false.
     */
    val isNewThread = recipientFilterState.map { it == RecipientFilter.NewThread }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Each refresh wraps a new Any() object, so the new Event never equals the previous one and
     * the StateFlow always emits it instead of dropping it as a duplicate.
     */
    private val refreshEventState = MutableStateFlow(Event(Any(), true))
    /**
     * A SharedFlow view of the StateFlow, so a new collector gets the latest Event at once.
     */
    val refreshEvent = refreshEventState.asSharedFlow()

    /**
     * Has no replay and no buffer. emit suspends until every current collector has taken the
     * event, and an event emitted with no collector is lost.
     */
    private val messageEventsState = MutableSharedFlow<Any>()
    val messageEvents = messageEventsState.asSharedFlow()

    /** Tells the thread screen of a message's change (ThreadEventHandler handles it). */
    suspend fun emitMessageEvent(event: Any) = messageEventsState.emit(event)
    /**
     * Returns the very same flow object, so anything emitted through scrollFlow reaches
     * messageEvents collectors too.
     */
    val scrollFlow: MutableSharedFlow<Any> get() = messageEventsState // the name ScrollResetCollector/StateResetCollector emit by

    /** Reload requests: the app's language changed (RefreshCoroutine, MessagesResetContinuation emit [AppLocaleReceived]). */
    val refreshFlow = MutableSharedFlow<Any>()
    /**
     * Another name for refreshFlow, not a second flow. Emissions through either name reach the
     * same collectors.
     */
    val appLocaleEvents: MutableSharedFlow<Any> get() = refreshFlow

    /** Snackbar messages for the thread screen (ChatMaxImagesEmitter: too many images). */
    val snackbarMessages = hm.k0_2(MutableSharedFlow<Any?>())

    /**
     * The search text for recipients. Each change recomputes filteredRecipients.
     */
    val recipientQuery = MutableStateFlow("")
    /**
     * The full recipient list with each entry's isSelected flag. updateSelectedRecipients and
     * deselectRecipient replace it with changed copies rather than editing the old entries.
     */
    private val recipientsState = MutableStateFlow<List<RecipientUI>>(emptyList())
    /**
     * Set to true when deselectRecipient leaves no recipient selected.
     */
    private val showRecipientsState = MutableStateFlow(false)

    /**
     * Recomputed through RecipientFilter.filterByName whenever the list or the query changes. It
     * starts empty and is kept hot by Eagerly.
     */
    val filteredRecipients = combine(recipientsState, recipientQuery) { recipients, query ->
        filterRecipients(recipients, query)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * True for the whole of sendMessage. It is reset in a finally block, so it returns to false
     * even when sending throws.
     */
    private val sendingState = MutableStateFlow(false)
    val sending = sendingState.asStateFlow()

    /**
     * Carries SendMessageResult.Error from onSendMessageError. It keeps nothing for collectors
     * that subscribe later.
     */
    private val errorEventsState = MutableSharedFlow<Any>()
    val errorEvents = errorEventsState.asSharedFlow()

    val pendingAction = MutableLiveData<Any>()

    private val attachmentEventsState = MutableSharedFlow<Any>()
    val attachmentEvents = attachmentEventsState.asSharedFlow()

    /**
     * messageDetails emits the MessageDetails class object here, so a collector receives a Class
     * rather than an action instance.
     */
    private val scrollEventsState = MutableSharedFlow<Any>()
    val scrollEvents = scrollEventsState.asSharedFlow()

    private val navigationEventsState = MutableSharedFlow<Any>()
    val navigationEvents = navigationEventsState.asSharedFlow()

    /**
     * Null until setThread first gets a thread. It is false while that thread loads and true after
     * loadThreadDetails. threadLoaded hides the starting null.
     */
    private val threadLoadedState = MutableStateFlow<Boolean?>(null)
    val threadLoaded = threadLoadedState.asStateFlow().filterNotNull()

    /**
     * Receives the OpenFailedMessageOptions action unchanged from openFailedMessageOptions.
     */
    private val dialogEventsState = MutableSharedFlow<Any>()
    val dialogEvents = dialogEventsState.asSharedFlow()

    private val threadErrorState = MutableStateFlow<Any?>(null)
    val threadError = threadErrorState.asStateFlow()

    private val flaggedMessageState = MutableLiveData<Any>()
    val flaggedMessage: LiveData<Any> = flaggedMessageState

    /**
     * The recipients chosen for a new thread. selectRecipients sets it by matching ids against
     * recipientsState, so ids with no matching recipient drop out. For example, participantIds [a,
     * b] with only a in recipientsState gives [a].
     */
    private val selectedRecipientsState = MutableStateFlow<List<RecipientUI>>(emptyList())

    private val participantsState = MutableLiveData<Any>()
    val participants: LiveData<Any> = participantsState

    /**
     * Null until the first addAttachment. It holds at most 10 entries with no duplicates, and
     * sendMessage empties it after a send that did not throw.
     */
    private val selectedAttachmentsState = MutableLiveData<List<AttachmentUI>>()
    val selectedAttachments: LiveData<List<AttachmentUI>> = selectedAttachmentsState

    /** Attachments still being uploaded when a message is sent; they go with it, after the selected ones. */
    val pendingAttachments = MutableLiveData<List<AttachmentUI>>()

    /** Where a message is sent from: the chat repository posts it to its thread. */
    val messageSender: ChatRepository get() = messagesThreadRepository

    private val viewableMessageState = MutableStateFlow<MessageUI?>(null)
    val viewableMessage: StateFlow<MessageUI?> = viewableMessageState

    /**
     * Set by loadThreadSettings from the selected thread's showTranslateBanner, and cleared by
     * dismissTranslateBanner.
     */
    private val showTranslateBannerState = MutableStateFlow(false)
    val showTranslateBanner = showTranslateBannerState.asStateFlow()

    /**
     * With a thread argument, init sets it to wardId, or to an empty string when wardId is null.
     * loadClassDetails sets it to wardId when one is given and otherwise keeps the current value.
     */
    var selectedWardId = ""

    /**
     * Assigned once in init from the showNotificationCenterHeader argument. It is false when that
     * key is absent.
     */
    val notificationCenterHeaderVisible: Boolean
    /**
     * Assigned at the end of init from report_success. It is false when the key is absent.
     */
    val reportSuccess: Boolean

    /**
     * observeChatUpdates is launched first, so repository updates are collected from construction.
     * Class details and participants then load in their own coroutines.
     */
    init {
        viewModelScope.launch { observeChatUpdates() }

        // Retrieve thread parameters via SavedStateHandle
        val thread = if (savedStateHandle.contains("thread")) {
            // Checked only when the thread key exists. It throws UnsupportedOperationException if
            // ThreadUI is neither Parcelable nor Serializable, the kinds a SavedStateHandle can
            // hold.
            if (!Parcelable::class.java.isAssignableFrom(ThreadUI::class.java) &&
                !Serializable::class.java.isAssignableFrom(ThreadUI::class.java)
            ) {
                throw UnsupportedOperationException(
                    ThreadUI::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but holds null gives a null thread, the same result as a
            // missing key.
            savedStateHandle.get<ThreadUI>("thread")
        } else null

        // A present key must hold a non-null Boolean, or init throws IllegalArgumentException. A
        // missing key means false.
        val reportSuccessArg = if (savedStateHandle.contains("report_success")) {
            savedStateHandle.get<Boolean>("report_success")
                ?: throw IllegalArgumentException("Argument \"report_success\" of type boolean does not support null values")
        } else false

        if (savedStateHandle.contains("threadId")) {
            savedStateHandle.get<String>("threadId")
        }
        // When classId is absent, loadClassDetails falls back to the current class's sectionId.
        val classId = if (savedStateHandle.contains("classId")) savedStateHandle.get<String>("classId") else null
        val wardId = if (savedStateHandle.contains("wardId")) savedStateHandle.get<String>("wardId") else null
        // Follows the same rule as report_success: null throws and a missing key means false.
        val showHeader = if (savedStateHandle.contains("showNotificationCenterHeader")) {
            savedStateHandle.get<Boolean>("showNotificationCenterHeader")
                ?: throw IllegalArgumentException("Argument \"showNotificationCenterHeader\" of type boolean does not support null values")
        } else false
        // Feeds both threadTitle and the analytics event. A null source gives an empty title.
        val uiSource = if (savedStateHandle.contains("ui_source")) savedStateHandle.get<String>("ui_source") else null
        // User ids to preselect as recipients. When the key is absent this is null and
        // loadParticipants does nothing.
        val participantIds = if (savedStateHandle.contains("participantIds")) {
            savedStateHandle.get<Array<String>>("participantIds")
        } else null

        threadTitle = uiSource ?: ""
        notificationCenterHeaderVisible = showHeader

        viewModelScope.launch { loadClassDetails(classId, wardId) }
        viewModelScope.launch { loadParticipants(wardId, participantIds) }

        // Without a thread, setThread is not called and no view is recorded, so
        // recipientFilterState keeps its null start.
        if (thread != null) {
            // Initialize with existing thread
            selectedWardId = wardId ?: ""

            val threadId = thread.id
            // Sets the filter to LoadingThread and threadLoaded to false, then loads the thread
            // details in a coroutine.
            setThread(thread)
            // Shows the banner only if selectedThread already holds this thread's id. Otherwise
            // the banner stays hidden.
            viewModelScope.launch { loadThreadSettings(threadId) }

            // Maps the thread type to its analytics label. Any value other than the broadcast
            // type, unknown ones included, counts as Regular.
            val threadType = when (thread.threadType) {
                "THREAD_TYPE_BROADCAST" -> "Broadcast"
                "THREAD_TYPE_DEFAULT" -> "Regular"
                else -> "Regular"
            }

            // Class ids are taken from classDetails as it stands at this point.
            analytics.viewChatThread(
                DataDogViewChatThreadParams(classDetails.value.classId, thread.id, threadType),
                AmplitudeViewChatThreadParams(
                    classDetails.value.roomId,
                    thread.id,
                    thread.totalParticipants,
                    thread.translateMessages,
                    thread.attachmentCount,
                    classDetails.value.buildingId,
                    thread.hasUnreadMessages,
                    uiSource
                )
            )
        }
        reportSuccess = reportSuccessArg
    }

    /**
     * Takes the text after the last dot as the extension: "a.b.txt" gives "txt", and a name with
     * no dot is used whole, because lastIndexOf returns -1. The platform map is tried first, then
     * FileType for supported extensions, then the first MIME type of FileType.UNDEFINED.
     */
    fun getMimeType(fileName: String): String {
        val extension = fileName.substring(fileName.lastIndexOf('.') + 1)
        var mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        if (mimeType == null) {
            if (FileType.isSupported(extension)) {
                mimeType = FileType.mimeTypeOf(extension)
            }
        }
        // Only audio/x-wav is rewritten, to audio/wav. Every other result passes through
        // unchanged.
        val wavMimeType = if (mimeType == "audio/x-wav") "audio/wav" else null
        val resolvedMimeType = mimeType ?: FileType.UNDEFINED.mimeTypes.first().mime
        return wavMimeType ?: resolvedMimeType
    }

    /**
     * userId comes from roomsUser().value, which starts as a placeholder RoomsUser whose userId is
     * empty.
     */
    fun syncChatThread(chatThreadId: String, forceRefresh: Boolean) {
        val classId = classDetails.value.classId
        val userId = roomsUser().value.userId
        messagesThreadRepository.syncChatThread(classId, chatThreadId, userId, forceRefresh)
    }

    /**
     * Runs setThread again for the given thread, which resets the loading state and starts a sync
     * that is not forced.
     */
    fun refreshThread(ui: ThreadUI) {
        viewModelScope.launch { reloadThread(ui) }
    }

    /**
     * Unsubscribes from the selected thread. With none selected, it passes an empty id.
     */
    override fun onCleared() {
        messagesThreadRepository.unsubscribeFromThread(selectedThread.value?.id ?: "")
    }

    /**
     * Builds a new list so the LiveData gets a new object. Below 10 entries it adds the attachment
     * unless an equal one is present; at 10 it keeps the list and launches the too-many notice.
     * For example, with 9 selected one more makes 10, and the next call triggers the notice.
     * Because it sets value directly, it must run on the main thread.
     */
    fun addAttachment(ui: AttachmentUI) {
        val attachments = ArrayList<AttachmentUI>()
        attachments.addAll(selectedAttachmentsState.value ?: emptyList())
        if (attachments.size < 10) {
            if (!attachments.contains(ui)) {
                attachments.add(ui)
            }
        } else {
            viewModelScope.launch { maxAttachmentsNotified() }
        }
        selectedAttachmentsState.value = attachments
    }

    /**
     * Marks each copied recipient that is contained in recipients as selected and never clears a
     * selection. It then rebuilds the selected list and passes the selected ids to
     * selectRecipients.
     */
    fun updateSelectedRecipients(recipients: List<RecipientUI>) {
        // Create a MutableList and iterate
        recipientsState.value.map { it.copy() }.toMutableList().apply {
            forEach { ui ->
                if (recipients.contains(ui)) {
                    ui.isSelected = true
                }
            }
            // Assigned inside apply, so the recipientsState.value reads that follow already see
            // the copies.
            recipientsState.value = this
        }

        selectedRecipientsState.value = recipientsState.value.filter { it -> it.isSelected }
        val selectedIds = selectedRecipientsState.value.map { it -> it.userId }
        viewModelScope.launch { selectRecipients(selectedIds) }
    }

    /**
     * Gives each action type its own coroutine, so the caller never waits. Only sending runs on
     * the io dispatcher. Action types not listed here are ignored.
     */
    fun onAction(action: ActionState) {
        when (action) {
            is FlagMessage -> viewModelScope.launch { messagesThreadRepository.flagMessage(mapper.toMessage(action.message), true) }
            is SendMessageCoroutine -> viewModelScope.launch(dispatchersProvider.io) { sendMessage(action) }
            is ShowOriginalText -> viewModelScope.launch { showOriginalText(action) }
            is RemoveMessageFlag -> viewModelScope.launch { removeMessageFlag(action) }
            is MessageDetails -> viewModelScope.launch { messageDetails() }
            is OpenFailedMessageOptions -> viewModelScope.launch { openFailedMessageOptions(action) }
            is CopyMessage -> viewModelScope.launch { copyMessage(action) }
            is DeleteMessage -> viewModelScope.launch { deleteMessage(action) }
            is LoadMoreMessages -> viewModelScope.launch { loadMoreMessages() }
            is ScrollToBottom -> viewModelScope.launch { scrollToBottom() }
            is DismissTranslateBanner -> viewModelScope.launch { dismissTranslateBanner() }
            is TranslateMessageAction -> viewModelScope.launch { LanguageSyncCoroutine(this@MessagesThreadViewModel, action).run() }
        }
    }

    /**
     * Each call builds a new Pager of 20-item pages. The remote mediator loads pages for the
     * thread into the repository, and the paging source reads the same thread id back. The locale
     * code is passed as the translation language only when the thread has translateMessages set.
     * Each row is cast to MessageAndParticipant and mapped twice, into MessageUI. cachedIn keeps
     * the pages in viewModelScope so later collectors reuse them.
     */
    suspend fun loadMessages(): Flow<PagingData<MessageUI>> {
        val config = PagingConfig(pageSize = 20)
        val threadId = selectedThread.value?.id ?: ""
        val lastMessageReadAt = selectedThread.value?.lastMessageReadAt.orZero()
        val repository = messagesThreadRepository
        val language = getCurrentLocale.getLocale().code
        val translationLanguage = if (selectedThread.value?.translateMessages.orFalse()) language else null
        val pager = Pager(
            config = config,
            remoteMediator = ChatMessagesUseCase(repository, threadId, lastMessageReadAt, translationLanguage),
            pagingSourceFactory = { messagesThreadRepository.messagesPagingSource(threadId) }
        )
        return pager.flow
            .map { pagingData -> pagingData.map { mapper.toMessageUI(MessageMapper.toMessageModel(it as MessageAndParticipant)) } }
            .cachedIn(viewModelScope)
    }

    /**
     * Maps each value from the config holder through ActionState.valueOrNull and skips nulls. Each
     * call builds and starts a new StateFlow in viewModelScope, whose value is the empty
     * placeholder user until that flow receives its first user.
     */
    fun roomsUser(): StateFlow<RoomsUser> {
        @Suppress("UNCHECKED_CAST")
        return (getRoomsUser.createStateFlow() as Flow<Any?>).map { ActionState.valueOrNull(it) as RoomsUser? }.filterNotNull().stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            RoomsUser("", 0, false, "", "", "", "", "", "", "", "", "", "", emptyList<Any>(), "", "")
        )
    }

    /**
     * Clears isSelected on the copies by userId, then rebuilds the selection. If recipients remain
     * selected, their ids are selected again. If none remain, the screen returns to NewThread with
     * the recipient list shown; for example, this happens when the only selected recipient is
     * removed.
     */
    fun deselectRecipient(recipientUI: RecipientUI) {
        // Create a MutableList and iterate
        recipientsState.value.map { it.copy() }.toMutableList().apply {
            forEach { ui ->
                if (ui.userId == recipientUI.userId) {
                    ui.isSelected = false
                }
            }
            recipientsState.value = this
        }

        selectedRecipientsState.value = recipientsState.value.filter { it -> it.isSelected }
        if (selectedRecipientsState.value.isNotEmpty()) {
            val selectedIds = selectedRecipientsState.value.map { it -> it.userId }
            viewModelScope.launch { selectRecipients(selectedIds) }
        } else {
            // No recipients selected, revert to showing recipients list
            recipientFilterState.value = RecipientFilter.NewThread
            showRecipientsState.value = true
        }
    }

    /** The members of a thread (MessagesThreadMembersFragment), read from the device's copy of the thread. */
    val members = MutableLiveData<List<RecipientUI>>()

    /** Session problems the members screen leaves for (no rooms user to read the thread as). */
    val sessionState = MutableSharedFlow<SessionState>()

    /**
     * Runs on the io dispatcher. If the repository has no current user id, it emits
     * ROOMS_USER_NOT_AVAILABLE and stops. Otherwise it reads the thread and posts its participants
     * as RecipientUI, using postValue because it runs off the main thread.
     */
    fun loadRecipients(threadId: String) {
        viewModelScope.launch(dispatchersProvider.io) {
            if (messagesThreadRepository.currentUserId().isEmpty()) {
                sessionState.emit(SessionState.ROOMS_USER_NOT_AVAILABLE)
                return@launch
            }
            val thread = messagesThreadRepository.getChatThread(threadId)
            members.postValue(thread.participants.map { mapper.toRecipientUI(it) })
        }
    }

    /**
     * Sends the message again on the io dispatcher. Any result other than Success emits the send
     * error.
     */
    fun retryMessage(messageUI: MessageUI) {
        viewModelScope.launch(dispatchersProvider.io) { viewModelScopeLaunch(messageUI) }
    }

    /**
     * Both paths read the thread from the repository and pass it to setThread. The only difference
     * is the 300 ms delay.
     */
    fun selectThread(id: String) {
        if (showNotificationCenterHeader.value) {
            viewModelScope.launch { selectThreadNow(id) }
        } else {
            viewModelScope.launch { selectThreadLater(id) }
        }
    }

    /**
     * With null, the filter becomes NewThread. With a thread, the filter goes to null and then
     * LoadingThread, threadLoaded turns false, and loadThreadDetails completes the load. A
     * StateFlow collector may see only the last of these values.
     */
    fun setThread(ui: ThreadUI?) {
        recipientFilterState.value = if (ui != null) {
            null
        } else {
            RecipientFilter.NewThread
        }
        if (ui != null) {
            recipientFilterState.value = RecipientFilter.LoadingThread
            threadLoadedState.value = false
            viewModelScope.launch { loadThreadDetails(ui) }
        }
    }

    /**
     * Forces a sync of the selected thread. Nothing happens when no thread is selected.
     */
    fun refreshData() {
        viewModelScope.launch { loadRefresh() }
    }

    private fun filterRecipients(recipients: List<RecipientUI>, query: String): List<RecipientUI> {
        return RecipientFilter.filterByName(recipients, query)
    }

    /**
     * Collects for the life of viewModelScope. Only updates whose chatThreadId matches the
     * selected thread emit a refresh event.
     */
    private suspend fun observeChatUpdates() {
        messagesThreadRepository.threadFlow.filterNotNull().collect { if (it.chatThreadId == selectedThread.value?.id) refreshEventState.value = Event(Any(), true) }
    }

    /**
     * Copies roomId, buildingId and className from the classes view model's current class. A given
     * classId wins over sectionId; for example, a null classId with sectionId s1 gives s1.
     */
    private suspend fun loadClassDetails(classId: String?, wardId: String?) {
        classRepository.currentClass.value.data.let { classDetails.value = ClassDetails(classId ?: it.sectionId, it.roomId, it.buildingId, it.className) }; selectedWardId = wardId ?: selectedWardId
    }

    /**
     * Preselection goes through selectRecipients, so it only keeps ids already present in
     * recipientsState.
     */
    private suspend fun loadParticipants(wardId: String?, participantIds: Array<String>?) {
        if (participantIds != null) selectRecipients(participantIds.toList())
    }

    /**
     * takeIf skips a thread whose id differs from threadId, which leaves the banner hidden.
     */
    private suspend fun loadThreadSettings(threadId: String) {
        showTranslateBannerState.value = selectedThread.value?.takeIf { it.id == threadId }?.showTranslateBanner.orFalse()
    }

    private suspend fun reloadThread(ui: ThreadUI) {
        setThread(ui)
    }

    /**
     * coroutineScope waits until the ChatMaxImagesEmitter child coroutine finishes.
     */
    private suspend fun maxAttachmentsNotified() {
        @Suppress("UNCHECKED_CAST") kotlinx.coroutines.coroutineScope { launch(block = ChatMaxImagesEmitter(this@MessagesThreadViewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) }
    }

    /**
     * Matches by userId. The result follows the order of recipientsState, not the order of ids.
     */
    private suspend fun selectRecipients(ids: List<String>) {
        selectedRecipientsState.value = recipientsState.value.filter { it.userId in ids }
    }

    private suspend fun showOriginalText(action: ShowOriginalText) {
        StateResetCollector(this, action).run() // the screen shows the message's own text again
    }

    private suspend fun removeMessageFlag(action: RemoveMessageFlag) {
        ScrollResetCollector(this, action).run() // the screen asks to confirm (RemoveMessageFlagBottomSheetDialog)
    }

    private suspend fun messageDetails() {
        scrollEventsState.emit(MessageDetails::class.java) // the message info screen opens from its options sheet (MessageOptionsBottomSheetDialog)
    }

    /**
     * Invokes the action. The selected and pending attachments are cleared only if it returns
     * without throwing, and they use postValue because this runs on the io dispatcher.
     */
    private suspend fun sendMessage(action: SendMessageCoroutine) {
        sendingState.value = true
        try {
            action()
            selectedAttachmentsState.postValue(emptyList())
            pendingAttachments.postValue(emptyList())
        } finally {
            sendingState.value = false
        }
    }

    /** A message could not be sent: it stays in the thread as failed (tap to send again); the screen is told. */
    suspend fun onSendMessageError() {
        errorEventsState.emit(SendMessageResult.Error())
    }

    private suspend fun viewModelScopeLaunch(messageUI: MessageUI) {
        if (messagesThreadRepository.sendMessage(mapper.toMessage(messageUI)) !is SendMessageResult.Success) onSendMessageError()
    }

    private suspend fun openFailedMessageOptions(action: OpenFailedMessageOptions) {
        dialogEventsState.emit(action)
    }

    private suspend fun copyMessage(action: CopyMessage) {
        messageEventsState.emit(action)
    }

    private suspend fun deleteMessage(action: DeleteMessage) {
        messagesThreadRepository.deleteMessage(mapper.toMessage(action.message))
    }

    /**
     * Fetches nothing itself. It only emits a new refresh event.
     */
    private suspend fun loadMoreMessages() {
        refreshEventState.value = Event(Any(), true)
    }

    private suspend fun scrollToBottom() {
        scrollPositionState.value = Event(0, true)
    }

    /**
     * Hides the banner at once. It then tells the repository, giving the selected thread and the
     * current user's id; with no thread selected, only the local flag changes.
     */
    private suspend fun dismissTranslateBanner() {
        showTranslateBannerState.value = false; selectedThread.value?.let { messagesThreadRepository.dismissTranslateBanner(it.id, roomsUser().value.userId) }
    }

    private suspend fun selectThreadNow(id: String) {
        setThread(mapper.toThreadUI(messagesThreadRepository.getChatThread(id)))
    }

    private suspend fun selectThreadLater(id: String) {
        kotlinx.coroutines.delay(300); selectThreadNow(id) // once the screen's transition has ended
    }

    /**
     * Stores the thread, starts a sync that is not forced, and ends the loading phase by setting
     * the filter to null and threadLoaded to true.
     */
    private suspend fun loadThreadDetails(ui: ThreadUI) {
        selectedThread.value = ui; syncChatThread(ui.id, false); recipientFilterState.value = null; threadLoadedState.value = true
    }

    private suspend fun loadRefresh() {
        selectedThread.value?.let { syncChatThread(it.id, true) }
    }
}
