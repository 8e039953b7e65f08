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
import app.session2.Node
import app.ui.PagedViewModel
import kotlinx.coroutines.launch

class ChatThreadViewModel(
    private val mapper: ChatMapper,
    private val uiMapper: app.chat.models.ChatMapper,
    private val getChatThreadUseCase: ChatFetchUseCase,
    private val setChatTranslationUseCase: ParticipantLookupUseCase,
    private val datasourceFactory: Node,
    private val getRoomsUser: ConfigHolder,
    private val flagManager: RoomsFeatureFlags,
) : PagedViewModel<UiModel, Unit, ThreadInfoState, ThreadAction>() {

    val pagingFlow = Pager(
        config = PagingConfig(
            pageSize = 20,
            prefetchDistance = 20,
            initialLoadSize = 50,
        ),
        pagingSourceFactory = { datasourceFactory.create(::item, ui.value.uid, flagManager) },
    ).flow.cachedIn(viewModelScope)

    override fun loadPages() = ThreadInfoState()

    override fun onAction(action: ThreadAction) {
        when (action) {
            is ScreenLoadedEvent -> {
                viewModelScope.launch {
                    loadScreenLoaded(action)
                }
            }

            RefreshChatThreadAction -> {
                viewModelScope.launch {
                    pagesMutable.emit(AppController)
                }
            }

            is SetChatTranslationAction -> {
                viewModelScope.launch {
                    val threadId = ui.value.threadId.orEmpty()
                    setChatTranslationUseCase.fetchParticipant(
                        participantId = threadId,
                        isChatTranslationEnabled = action.enabled,
                    )
                }
            }
        }
    }

}
