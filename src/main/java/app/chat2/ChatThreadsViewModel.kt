@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package app.chat2

import androidx.lifecycle.viewModelScope
import app.auth.GetAuthUserUseCase
import app.ui.NavigationViewModel
import app.chat.mapper.MessageMapper as ChatDataMapper
import app.chat.models.ChatUI
import app.chat.models.ChatMapper as ChatUIMapper
import app.chat.repository.ThreadsRepository
import app.classes.ClassesViewModel as ClassesRepository
import app.chat.model2.ClassesUiState as ClassesState
import app.rooms.settings.RoomsFeatureFlags as FlagManager
import app.layout.ConfigHolder as GetRoomsUserUseCase
import app.serialization.filterSuccess
import app.analytics.Analytics as AnalyticsManager
import app.utils.toIntOrZero
import app.ward.WardSelectionUseCase as GetCurrentWardUseCase
import com.branelor.chat.provider.repository.remote.models.MercurySubscriptionDisconnectCommand
import com.branelor.chat.ui.models.ThreadUI
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flatMapLatest
import androidx.paging.cachedIn
import androidx.paging.map
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ChatThreadsViewModel(
    val repository: ThreadsRepository,
    val dataMapper: ChatDataMapper,
    val mapper: ChatUIMapper,
    val classesRepository: ClassesRepository,
    val flagManager: FlagManager,
    val getRoomsUser: GetRoomsUserUseCase,
    val analytics: AnalyticsManager,
    getCurrentWardUseCase: GetCurrentWardUseCase,
    getAuthUser: GetAuthUserUseCase,
) :
    NavigationViewModel() {

    val classesState = MutableStateFlow(ClassesRepository.INITIAL_STATE)

    val classes: StateFlow<ClassesState> = classesState

    val userWardFlow: StateFlow<String> =
        combine(
            getAuthUser.observe().filterSuccess(),
            getCurrentWardUseCase.observe(),
            classes,
        ) { _, ward, classState -> ward.toString() + classState.data.toString() }
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                "",
            )

    val unreadCountFlow: StateFlow<Int> =
        repository
            .unreadCount
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                0,
            )

    val uiState: StateFlow<String> get() = userWardFlow // the list screen's key (user, ward, class): a change reloads it

    /** The classes repository, under the name the list screen reads it by. */
    val classStore: ClassesRepository get() = classesRepository

    /** The class's name: the list's subtitle. */
    val roomName: kotlinx.coroutines.flow.Flow<String> = classesState.map { it.data.className }

    /** How many times the class changed since the list opened: each change asks the list to load again. */
    val shouldRefresh: StateFlow<Int> = classesState.drop(1).runningFold(0) { count, _ -> count + 1 }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    /**
     * The class's threads, paged from the device copy (the chats table, newest message first) as the list shows
     * them; a new page source each time the class changes.
     */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    val pageFlow: kotlinx.coroutines.flow.Flow<androidx.paging.PagingData<ChatUI>> =
        classesState.flatMapLatest { state ->
            androidx.paging.Pager(androidx.paging.PagingConfig(pageSize = 20), remoteMediator = app.chat3.CachedValueUseCase(repository.chatRepository)) {
                val query = androidx.room.RoomSQLiteQuery.acquire("select * from chats where class_id = ? ORDER BY last_message_send_at DESC", 1)
                query.bindString(1, state.data.sectionId)
                app.chat.dao.MessagesPagingSource(repository.database, query, repository.database.database, arrayOf("ParticipantChatThreadCrossRef", "ParticipantEntity", "chats"), 0)
            }.flow
        }.map { page ->
            val userId = (app.serialization.ResultUtils.getOrNull(getRoomsUser.fetch()) as app.model3.RoomsUser?)?.userId.orEmpty()
            page.map { item ->
                val byThread = item as app.chat.entity.ParticipantByChatThread
                mapper.toChatUI(dataMapper.toChat(byThread.chatThread, byThread.participants, userId))
            }
        }.cachedIn(viewModelScope)

    init {
        val classId = classesRepository.currentClass.value.data.sectionId
        analytics.track(
            "ViewMessagesSection",
            mapOf(
                "ClassId" to classId,
                "ProductSection" to "Rooms",
            ),
        )

        classesRepository
            .currentClass
            .onEach {
                classesState.emit(it)
            }.launchIn(viewModelScope)
    }

    override fun onCleared() {
        try {
            val removed = ArrayList<Any?>(repository.subscriptionIds.size)
            for (entry in repository.subscriptionIds.entries) {
                val socket = repository.sockets[entry.key]
                if (socket != null) {
                    val json = Gson().toJson(MercurySubscriptionDisconnectCommand(id = entry.value))
                    socket.send(json.replace("\\\\n", ""))
                }
                removed.add(repository.sockets.remove(entry.key))
            }
        } catch (e: Exception) {
            Vm.c_2.a.c("Error Occurred : ${e.message}")
        }
        repository.scope.cancel()
    }

    fun createThread(chatUI: ChatUI) {
        val threadId = chatUI.id
        viewModelScope.launch(Dispatchers.IO) {
            repository.markThreadAsRead(threadId)
        }
        val memberNames = chatUI.wards.joinToString()
        val thread =
            ThreadUI(
                chatUI.id,
                chatUI.participants,
                memberNames,
                chatUI.threadType,
                chatUI.lastMessageReadAt,
                chatUI.title,
                chatUI.translateMessages,
                chatUI.showTranslateBanner,
                chatUI.attachmentCount.toIntOrZero(),
                chatUI.totalParticipants,
                hasUnreadMessages = chatUI.unreadMessages,
            )
        navigate(NavigateToThread(thread, null))
    }

}
