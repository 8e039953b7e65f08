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
        val memberNames = chatUI.members.joinToString()
        val thread =
            ThreadUI(
                chatUI.id,
                chatUI.participants,
                memberNames,
                chatUI.lastMessage,
                chatUI.updatedAt,
                chatUI.title,
                chatUI.isMuted,
                chatUI.isFlagged,
                chatUI.unreadCount.toIntOrZero(),
                chatUI.totalParticipants,
                isArchived = chatUI.isArchived,
            )
        navigate(NavigateToThread(thread, null))
    }

}
