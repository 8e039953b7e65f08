/*
 * Backs a chat thread's info screen with two streams: paged attachments from a Pager cached in
 * viewModelScope, and a ThreadInfoState held by the paged base class, from which participants and
 * seeMoreShown are mapped. Screen events go through onAction, which launches one coroutine per
 * event. Loading delegates to ChatThreadLoader with this view model, and refresh emits into
 * pagesMutable. The translation switch, also reached through onTranslateMessagesChanged, sends the
 * current thread id with the new value to setChatTranslationUseCase.
 */
package app.chat.threadinfo

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.chat.ChatFetchUseCase
import app.chat.ParticipantLookupUseCase
import app.chat2.ChatMapper
import app.layout.ConfigHolder
import app.rooms.settings.RoomsFeatureFlags
import app.session2.DatasourceFactory as Node
import app.chat.threadinfo.State as ThreadInfoState
import app.chat.threadinfo.ThreadInfoEvent as ThreadAction
import app.chat.threadinfo.ScreenLoaded as ScreenLoadedEvent
import app.chat.threadinfo.ThreadInfoToggle as SetChatTranslationAction
import app.ui.PagedViewModel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ChatThreadViewModel(
    val mapper: ChatMapper,
    val uiMapper: app.chat.models.ChatMapper,
    val getChatThreadUseCase: ChatFetchUseCase,
    private val setChatTranslationUseCase: ParticipantLookupUseCase,
    val datasourceFactory: Node,
    val getRoomsUser: ConfigHolder,
    private val flagManager: RoomsFeatureFlags,
) : PagedViewModel() {

    /**
     * The first load asks for 50 items and later loads for 20 each, and a further page is fetched
     * once the list is within 20 items of its loaded end; cachedIn lets later collectors reuse
     * loaded pages instead of reloading.
     */
    val pagingFlow = Pager(
        config = PagingConfig(
            pageSize = 20,
            prefetchDistance = 20,
            initialLoadSize = 50,
        ),
        pagingSourceFactory = { app.lambdas.LambdaDispatcher(27, this).invoke() as app.paging.MultiPagingSource },
    ).flow.cachedIn(viewModelScope)

    override fun loadPages() = ThreadInfoState()

    /**
     * Both casts are unchecked, so they hold only while the base class stores the ThreadInfoState
     * that loadPages supplies.
     */
    @Suppress("UNCHECKED_CAST") val ui get() = getPagesState() as kotlinx.coroutines.flow.StateFlow<ThreadInfoState>
    @Suppress("UNCHECKED_CAST") val screenState get() = getPagesFlow() as kotlinx.coroutines.flow.MutableStateFlow<ThreadInfoState>
    private suspend fun loadScreenLoaded(event: ThreadAction) = ChatThreadLoader.load(this, event)

    /** The thread's attachments, paged, as the screen's list takes them. */
    @Suppress("UNCHECKED_CAST") val attachments get() = pagingFlow as kotlinx.coroutines.flow.Flow<androidx.paging.PagingData<com.branelor.attachments.ui.models.AttachmentUI>>
    /** The thread's members the screen lists (the signed-in user left out). */
    val participants get() = ui.map { it.participants.orEmpty() }
    /** Whether the link to all of the thread's attachments shows: the thread has attachments. */
    val seeMoreShown get() = ui.map { it.isCardAttachmentsVisible }

    /** The flagged messages feature (the attachments of flagged messages shown dimmed), as the screen asks it. */
    val featureFlags = FlaggedMessagesFlag()
    /**
     * Reads flagManager on every call, so the answer is never cached here.
     */
    inner class FlaggedMessagesFlag { fun isEnabled() = flagManager.isRoomsFlaggedMessagesEnabled }

    /** The "translate messages" switch turned: the thread's translation set accordingly. */
    fun onTranslateMessagesChanged(enabled: Boolean) = onAction(SetChatTranslationAction(enabled))

    fun onAction(action: ThreadAction) {
        // Each branch launches in viewModelScope, so onAction returns at once and pending work
        // stops when the view model is cleared.
        when (action) {
            is ScreenLoadedEvent -> {
                viewModelScope.launch {
                    loadScreenLoaded(action)
                }
            }

            RefreshChatThreadAction -> {
                viewModelScope.launch {
                    pagesMutable.emit(AppController.Ready)
                }
            }

            is SetChatTranslationAction -> {
                viewModelScope.launch {
                    // A thread id not yet known is sent as an empty string rather than skipping
                    // the call.
                    val threadId = ui.value.threadId.orEmpty()
                    setChatTranslationUseCase.fetchParticipant(
                        threadId,
                        action.enabled,
                    )
                }
            }
        }
    }

}
