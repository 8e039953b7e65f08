package app.chat2

import com.branelor.chippewahillsmi.R
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.paging.PagingData
import app.attachments.repository.AttachmentUseCase
import app.chat.ChatFetchUseCase
import app.chat.ParticipantDetailsUseCase
import app.chat.ParticipantLookupUseCase
import app.chat.data.ChatRepository
import app.chat.dto.ChatThread
import app.chat.dto.ChatThreadMessagesList
import app.chat.dto.Participant
import app.chat.mapper.MessageMapper
import app.chat.model2.ClassesUiState
import app.chat.model2.SuccessResult
import app.rooms.settings.RoomsFeatureFlags
import app.serialization.ResultUtils
import app.session.SessionState
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.chat.provider.domain.models.Message
import com.branelor.chat.provider.domain.models.NotificationSchedule
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chat.ui.models.RecipientUI
import com.branelor.chat.ui.models.ThreadUI
import java.io.File
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The view model of a message thread (MessagesThreadFragment): the thread and its messages, the recipients of
 * a new thread, the attachments to send, the away banner's schedules and the thread's events. Messages are read
 * and stored through the chat repository; a message to send is stored as pending and its id handed to the
 * fragment, which enqueues MessageThreadWorker to deliver it.
 *
 * Constructed by the DI graph (ProviderFactory case 45); its arguments follow that list where the tree holds
 * the types (the saved state handle is the ViewModelComponent's).
 */
class ChatThreadViewModel(
    savedStateHandle: SavedStateHandle,
    val messagesThreadRepository: ChatRepository,
    val setChatTranslationUseCase: ParticipantLookupUseCase,
    val setTranslateBannerDismissedUseCase: ParticipantDetailsUseCase,
    val uploadAttachmentUseCase: AttachmentUseCase,
    val uploadFileToAWSUseCase: AttachmentUseCase,
    val deleteAttachmentUseCase: AttachmentUseCase,
    val mapper: ChatMapper,
    val uiMapper: app.chat.models.ChatMapper,
    val flagManager: RoomsFeatureFlags,
    val chatFetchUseCase: ChatFetchUseCase,
) : ViewModel() {

    // Helpers' names for the same collaborators
    val chatMapper: ChatMapper get() = mapper

    // A holder of the chosen recipients: helpers read it as a flow (`flow`, `stateFlow`) or by `value`.
    class RecipientSelection {
        val flow = MutableStateFlow<List<RecipientUI>>(emptyList())
        val stateFlow: StateFlow<List<RecipientUI>> get() = flow
        var value: List<RecipientUI>
            get() = flow.value
            set(recipients) {
                flow.value = recipients
            }
    }

    // Navigation, thread and dialog events (MessagesThreadLoader, ThreadEventHandler, FlagRemovalCollector)
    val events = MutableSharedFlow<Any>()
    val eventFlow = MutableSharedFlow<Any>()
    val messageEvents: Flow<Any> get() = eventFlow
    val dialogEvents = MutableSharedFlow<Any>()
    val closeEvent = MutableSharedFlow<ClassesUiState>()
    val newChatCreated = MutableSharedFlow<Boolean>()
    val enqueueMessageEvents = MutableSharedFlow<String>()
    val pagingState = MutableSharedFlow<Any>()
    val bannerState get() = pagingState // the banners' name for it (ErrorBannerContinuation; MaxDocumentsNotifier's flow)

    // The thread
    val selectedThread = MutableStateFlow<ThreadUI?>(null)
    val thread: StateFlow<ThreadUI?> get() = selectedThread
    private val threadModeState = MutableStateFlow(ThreadMode.NEW_THREAD)
    val threadMode: StateFlow<ThreadMode> = threadModeState.asStateFlow()
    val isThreadLoaded = MutableStateFlow<Boolean?>(null)
    val threadError = MutableStateFlow<Any?>(null)
    val notificationSchedules = MutableStateFlow<List<NotificationSchedule>?>(null)
    val showTranslateBanner = MutableStateFlow(false)
    val showLoading = MutableStateFlow(false)
    val loadingState = MutableSharedFlow<Boolean>()
    val classesUiState = MutableStateFlow(ClassesUiState(null))
    val classSelectorEvents = MutableStateFlow(ClassesUiState(null))
    var threadTitle = ""
    val isClassroomChat: Boolean
    val showNotificationCenterHeader: Boolean
    var userId: String

    // Recipients of a new thread
    private val recipients = MutableStateFlow<List<RecipientUI>>(emptyList())
    val searchQuery = MutableStateFlow("")
    val selectedRecipients = RecipientSelection()
    val selectedRecipientsHolder: RecipientSelection get() = selectedRecipients
    val filteredRecipients: StateFlow<List<RecipientUI>> =
        combine(recipients, searchQuery, selectedRecipients.flow) { all, query, _ -> filterRecipients(all, query) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val maxAttachments = MutableStateFlow(MAX_ATTACHMENTS)

    // Message input and attachments
    val isSendEnabled = MutableStateFlow(true)
    val isSendingEnabled = MutableStateFlow(true)
    val isLengthValid = MutableSharedFlow<Boolean>()
    val selectedAttachments = MutableStateFlow<List<AttachmentUI>?>(emptyList())
    val uploadedAttachments = MutableSharedFlow<List<Any>>()
    val attachmentsLiveData get() = selectedAttachments // the name RemoveAttachmentAction reads the chosen ones by
    val fileEvents = MutableStateFlow<File?>(null)
    private val messages = MutableStateFlow<List<Message>>(emptyList())
    /** The thread's messages as they change (the thread screen follows the newest one). */
    val messageItems: androidx.lifecycle.LiveData<List<Message>> = messages.asLiveData()

    // Reporting a message (ReportMessageFragment): a reason must be picked and the text be of a valid length
    // (MessageLengthValidator) before the report can be sent (ActionClickListener case 8, FlagMessageCollector); its
    // outcome (messageIdCoroutine) comes on events: FlagRemovedEvent when the message was reported,
    // FlagRemoveFailedEvent when not. Session problems go to messageResult.
    val reasonSelected = MutableStateFlow(false)
    val submitButtonState = MutableStateFlow(false)
    val flagInProgress get() = submitButtonState
    val submitButtonEnabled: StateFlow<Boolean> =
        combine(reasonSelected, isLengthValid, submitButtonState) { reason, length, submitting -> reason && length && !submitting }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val reportEvents: Flow<FlagEvent> get() = events.filterIsInstance()
    val messageResult = MutableSharedFlow<SessionState>()

    /** The screens to go to (NavDirections), followed by the screen that holds this view model. */
    val navigation = MutableSharedFlow<NavDirections>()

    // A new thread's class and ward, as the participant selector chose them
    private val newThreadClassId = savedStateHandle.get<String>("classId").orEmpty()
    private val newThreadWardId = savedStateHandle.get<String>("wardId").orEmpty()

    init {
        val threadArg = if (savedStateHandle.contains("thread")) savedStateHandle.get<ThreadUI>("thread") else null
        isClassroomChat = savedStateHandle.get<Boolean>("isClassroomChat") ?: false
        showNotificationCenterHeader = savedStateHandle.get<Boolean>("showNotificationCenterHeader") ?: false
        threadTitle = savedStateHandle.get<String>("ui_source") ?: ""
        userId = savedStateHandle.get<String>("userId") ?: ""
        val participantIds = savedStateHandle.get<Array<String>>("participantIds")
        if (threadArg != null) {
            setThread(threadArg)
        } else {
            threadModeState.value = ThreadMode.NEW_THREAD
            val threadId = savedStateHandle.get<String>("threadId")
            if (!threadId.isNullOrEmpty()) selectThread(threadId)
            else if (participantIds != null) viewModelScope.launch { loadRecipients(participantIds.toList()) }
        }
        // the reader's own message delivered over the thread's socket: the thread is shown again as the server has it
        viewModelScope.launch { messagesThreadRepository.threadFlow.collect { if (it != null && it.chatThreadId == selectedThread.value?.id) refreshData() } }
    }

    // Opens [thread]: its messages are fetched and stored, then shown.
    fun setThread(thread: ThreadUI?) {
        if (thread == null) {
            threadModeState.value = ThreadMode.NEW_THREAD
            return
        }
        threadModeState.value = ThreadMode.LOADING
        isThreadLoaded.value = false
        viewModelScope.launch { loadThreadDetails(thread) }
    }

    // Opens the thread stored under [threadId].
    fun selectThread(threadId: String) {
        viewModelScope.launch {
            try {
                val chatThread = messagesThreadRepository.getChatThread(threadId)
                loadThreadDetails(mapper.toThreadUI(chatThread))
            } catch (e: Exception) {
                threadError.value = R.string.something_went_wrong_try_again
            }
        }
    }

    suspend fun loadThreadDetails(thread: ThreadUI) {
        if (userId.isEmpty()) userId = messagesThreadRepository.currentUserId() // the signed-in user, when no argument named one
        selectedThread.value = thread
        showTranslateBanner.value = thread.showTranslateBanner
        messagesThreadRepository.subscribeToThread(thread.id, userId) // live updates; the reader's own delivered messages end their workers
        loadMessages(thread.id)
        threadModeState.value = ThreadMode.THREAD
        isThreadLoaded.value = true
        newChatCreated.emit(false)
    }

    private suspend fun loadMessages(threadId: String) {
        showLoading.value = true
        val result = messagesThreadRepository.getChatThreadMessages(threadId, userId, System.currentTimeMillis(), "DIRECTION_PAST")
        if (result is SuccessResult) {
            val list = result.data as ChatThreadMessagesList
            // the device's messages still sending or failed (1, 2) stay shown above the server's
            val unsent = messagesThreadRepository.threadDao.queryMessages(threadId).first().map { MessageMapper.toMessageModel(it) }
                .filter { (it.status == 1 || it.status == 2) && list.messages.none { served -> served.deliveryId == it.deliveryId } }
            messages.value = unsent + list.messages
            recipients.value = list.participants.filter { it.id != userId }.map { mapper.toRecipientUI(it) }
        } else {
            threadError.value = R.string.something_went_wrong_try_again
        }
        showLoading.value = false
        loadingState.emit(false)
    }

    // The thread's messages, newest first, for the paged adapter.
    fun loadMessagesPage(): Flow<PagingData<MessageUI>> = flow {
        combine(messages, translatedMessageIds) { list, translated ->
            list.map { message -> toMessageUI(message).also { it.isTranslated = message.id in translated } }
        }.collect { list -> emit(PagingData.from(list)) }
    }

    private fun toMessageUI(message: Message): MessageUI = mapper.toMessageUI(message)

    // Marks the thread read and sets whether its messages are translated.
    suspend fun markThreadRead(threadId: String, translate: Boolean) {
        setChatTranslationUseCase.fetchParticipant(threadId, translate)
    }

    fun refreshData() {
        val thread = selectedThread.value ?: return
        viewModelScope.launch { loadMessages(thread.id) }
    }

    // Sends [text] (and the selected attachments) in the open thread: stored as pending, delivered by the worker.
    fun sendMessage(text: String) {
        val thread = selectedThread.value ?: return createThread(threadTitle) { sendMessage(text) } // a new thread's first message
        val attachments = selectedAttachments.value.orEmpty()
        val id = UUID.randomUUID().toString()
        val message = Message(
            id = id,
            deliveryId = id,
            chatThreadId = thread.id,
            createdAt = java.time.Instant.now().toString(),
            createdBy = Participant(id = userId, userId = userId),
            messageAttachments = attachments.map { mapper.toMessageAttachment(it) },
            content = text,
            status = STATUS_PENDING,
        )
        viewModelScope.launch {
            messagesThreadRepository.insertMessage(message)
            messages.value = listOf(message) + messages.value
            selectedAttachments.value = emptyList()
            enqueueMessageEvents.emit(message.id)
        }
    }

    // Sends a failed message again.
    fun retryMessage(message: MessageUI) {
        viewModelScope.launch {
            val sending = messagesThreadRepository.fetchThreadInfo(message.id).copy(status = STATUS_PENDING) // stored as sending again
            messagesThreadRepository.insertMessage(sending)
            messages.value = messages.value.map { if (it.deliveryId == sending.deliveryId) sending else it }
            enqueueMessageEvents.emit(message.id)
        }
    }

    fun addAttachment(attachment: AttachmentUI) {
        val attachments = ArrayList(selectedAttachments.value.orEmpty())
        if (attachments.size >= MAX_ATTACHMENTS) {
            viewModelScope.launch { pagingState.emit(MaxAttachmentsReached) }
        } else if (!attachments.contains(attachment)) {
            attachments.add(attachment)
        }
        selectedAttachments.value = attachments
    }

    fun removeAttachment(attachment: AttachmentUI) {
        selectedAttachments.value = selectedAttachments.value.orEmpty() - attachment
    }

    fun selectRecipient(recipient: RecipientUI) {
        if (selectedRecipients.value.none { it.userId == recipient.userId }) {
            selectedRecipients.value = selectedRecipients.value + recipient
        }
    }

    fun deselectRecipient(recipient: RecipientUI) {
        selectedRecipients.value = selectedRecipients.value.filter { it.userId != recipient.userId }
    }

    // Creates a thread with the chosen recipients, then opens it.
    fun createThread(title: String, then: () -> Unit = {}) {
        val ids = selectedRecipients.value.map { it.userId }
        if (ids.isEmpty()) return
        viewModelScope.launch {
            isSendingEnabled.value = false
            val result = messagesThreadRepository.createChatThread(title, ids)
            if (result is SuccessResult) {
                loadThreadDetails(mapper.toThreadUI(result.data as ChatThread))
                newChatCreated.emit(true)
                then()
            } else {
                threadError.value = R.string.something_went_wrong_try_again
            }
            isSendingEnabled.value = true
        }
    }

    // Flags or unflags a message.
    fun flagMessage(message: MessageUI, flagged: Boolean) {
        viewModelScope.launch {
            val result = messagesThreadRepository.flagMessage(mapper.toMessage(message), flagged)
            if (result !is SuccessResult) threadError.value = R.string.something_went_wrong_try_again else refreshData()
        }
    }

    // Removes the flag of [message]; the outcome goes to dialogEvents (FlagRemovedEvent or FlagRemoveFailedEvent).
    fun removeFlagMessage(message: MessageUI) {
        viewModelScope.launch {
            val result = messagesThreadRepository.flagMessage(mapper.toMessage(message), false)
            dialogEvents.emit(if (result is SuccessResult) FlagRemovedEvent(message.id) else FlagRemoveFailedEvent)
        }
    }

    // The message options sheet's choices (FeedRenderer case 7): a message shown translated or in its original
    // text, reported (the report screen opened for it), its flag removed; the message whose details were asked for
    // goes to messageDetailsRequests.
    fun processAction(action: Any) {
        when (action) {
            is TranslateMessage -> translatedMessageIds.value = translatedMessageIds.value + action.id
            is ShowOriginalText -> translatedMessageIds.value = translatedMessageIds.value - action.message.id
            is FlagMessage -> viewModelScope.launch { eventFlow.emit(MessageCopied(action.message)) } // to the report screen
            is RemoveMessageFlag -> removeFlagMessage(action.message)
            is MessageDetails -> viewModelScope.launch { messageDetailsRequests.emit(action.message) }
        }
    }

    // The messages shown translated (by id), and the messages whose details were asked for
    private val translatedMessageIds = MutableStateFlow<Set<String>>(emptySet())
    val messageDetailsRequests = MutableSharedFlow<MessageUI>()

    fun clearFlagDialog() {
        viewModelScope.launch { dialogEvents.emit(Unit) }
    }

    // Hides the translations prompt for this thread.
    fun dismissTranslateBanner() {
        val thread = selectedThread.value ?: return
        showTranslateBanner.value = false
        viewModelScope.launch { messagesThreadRepository.dismissTranslateBanner(thread.id, userId) }
    }

    // The thread screen's actions: the translations prompt's answers.
    fun onAction(action: ResultUtils) {
        when (action) {
            is EnableTranslationsState -> selectedThread.value?.let { thread ->
                viewModelScope.launch { markThreadRead(thread.id, true) }
                dismissTranslateBanner()
            }
            is TranslateBannerDismissed2 -> dismissTranslateBanner()
        }
    }

    // Checks the length of the message being written (the report screen's text, after each change).
    fun validateMessageLength(length: Int) {
        viewModelScope.launch { MessageLengthValidator(this@ChatThreadViewModel, length).validate() }
    }

    fun navigate(direction: NavDirections) {
        viewModelScope.launch { navigation.emit(direction) }
    }

    fun onClose() {
        threadModeState.value = ThreadMode.CLOSE
        viewModelScope.launch { closeEvent.emit(ClassesUiState(selectedThread.value)) }
    }

    internal suspend fun loadRecipients(ids: List<String>) {
        val threadId = selectedThread.value?.id ?: ""
        val participants = if (threadId.isEmpty()) messagesThreadRepository.getStaffParticipants(newThreadClassId, newThreadWardId)
            else messagesThreadRepository.getStaffParticipants(userId, threadId)
        recipients.value = participants.map { mapper.toRecipientUI(it) }
        selectedRecipients.value = recipients.value.filter { it.userId in ids }
    }

    private fun filterRecipients(all: List<RecipientUI>, query: String): List<RecipientUI> {
        val chosen = selectedRecipients.value.map { it.userId }.toSet()
        val q = query.trim()
        return all.filter { it.userId !in chosen }
            .filter { q.isEmpty() || "${it.firstName} ${it.lastName}".contains(q, ignoreCase = true) }
    }

    override fun onCleared() {
        selectedThread.value?.id?.let { messagesThreadRepository.unsubscribeFromThread(it) }
    }

    // Emitted on pagingState when no more attachments can be added.
    object MaxAttachmentsReached

    companion object {
        const val MAX_ATTACHMENTS = 10
        const val STATUS_PENDING = 1 // sending (2: failed, 3: sent), as the thread's list shows it
    }
}
