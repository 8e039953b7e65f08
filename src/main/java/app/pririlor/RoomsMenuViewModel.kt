package app.pririlor

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.badges.BadgeSubscriptionManager
import app.cache.CookieRefreshCache
import app.chat.flow.AttachmentsHelper
import app.classes.ClassesViewModel
import app.coroutines.Success
import app.ward.SetCurrentWardUseCase as OwnerSource
import app.classbadges.BadgeCount as FloatingMenuClassBadge
import app.schedule.ClassTabType
import app.ui.DialogHelper
import app.ui.NavigationViewModel
import app.auth.GetAuthUserUseCase
import app.util.cached
import app.ward.WardSelectionUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class RoomsMenuViewModel(
    getCurrentWardsListUseCase: CookieRefreshCache,
    classesRepository: ClassesViewModel,
    mapper: DialogHelper,
    badgesNotifier: BadgeSubscriptionManager,
    setCurrentWardUseCase: OwnerSource,
    private val getCurrentWardUseCase: WardSelectionUseCase,
    savedStateHandle: SavedStateHandle,
    dispatchersProvider: AttachmentsHelper,
    getAuthUser: GetAuthUserUseCase,
) : NavigationViewModel() {

    private val user = getAuthUser.observe().cached()

    private val currentWardId = MutableStateFlow<String?>(null)

    private val wardsList = getCurrentWardsListUseCase().cached()

    private val currentClass = MutableStateFlow(classesRepository.state.value.data)

    val className = currentClass.map { it.className }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    private val _sections = MutableStateFlow<List<RoomsMenuSection>>(emptyList())
    val sections = _sections.asStateFlow()

    private val closeMenu = MutableStateFlow(false)

    private val menuEvents = MutableSharedFlow<RoomsMenuEvent>()

    private val badges = MutableStateFlow<List<FloatingMenuClassBadge>>(emptyList())

    val badgesCount = combine(currentClass, sections, badges.asStateFlow()) { roomClass, _, badgeList ->
        badgeList.filter { it.arnId == roomClass.arnId || it.arnId == roomClass.sectionId }.sumOf { it.count }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    val currentSection: MutableStateFlow<ClassTabType?> = ((MutableStateFlow(null)))

    private val destination: Int? = savedStateHandle["destination"]

    init {
        // Lists the current class's sections and keeps the classes' unread badges
        viewModelScope.launch {
            classesRepository.sections.collect { _sections.value = it }
        }
        viewModelScope.launch {
            badgesNotifier.badgesFlow.collect { list -> badges.value = list.map { FloatingMenuClassBadge(it.classId, it.count) } }
        }
        // Remembers the id of the currently selected ward
        viewModelScope.launch {
            val result = getCurrentWardUseCase.get()
            if (result is Success) {
                currentWardId.value = (result.result as app.model3.Ward).userId
            }
        }
        viewModelScope.launch {
            val result = getAuthUser.getUser()
            if (result is Success) {
                (result.result as app.model2.AuthUser).isGuardian()
            }
        }
    }

}
