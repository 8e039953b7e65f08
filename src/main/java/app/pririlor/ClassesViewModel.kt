package app.pririlor

import androidx.lifecycle.viewModelScope
import app.auth.GetAuthUserUseCase
import app.badges.BadgeSubscriptionManager
import app.classes.ClassesRepository
import app.events.EventViewModel
import app.rooms.settings.RoomsFeatureFlags
import app.ward.WardSelectionUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class ClassesViewModel @Inject constructor(
    getAuthUser: GetAuthUserUseCase,
    getCurrentWardUseCase: WardSelectionUseCase,
    val classesRepository: ClassesRepository,
    val flagManager: RoomsFeatureFlags,
    val badgesNotifier: BadgeSubscriptionManager
) : EventViewModel<RoomsMenuEvent, RoomsMenuState>() {
    // Badge subscription of the current user
    var job: Job? = null

    init {
        on<OnClassBadgesReceived> { event ->
            setState {
                copy(badges = event.classBadges)
            }
        }
        on<OnUserAndClassReceived> { event ->
            val authUser = event.authUser
            job?.cancel()
            if (authUser != null) {
                job = badgesNotifier.collectItems(authUser, false)
                    .onEach { badges -> dispatch(OnClassBadgesReceived(badges)) }
                    .launchIn(viewModelScope)
            }
            setState {
                copy(currentUser = authUser)
            }
        }

        combine(getAuthUser.observeAuthUser(), classesRepository.classesState) { authUser, currentClass ->
            dispatch(OnUserAndClassReceived(authUser = authUser, currentClass = currentClass))
        }.launchIn(viewModelScope)

        on<ResetOneTimeEventsEvent> {
            setState {
                copy(isViewContentReady = false, openChangeClassBottomSheet = false, openRoomSettings = false)
            }
        }

        on<CurrentWardChanged> { (ward) ->
            setState {
                copy(currentSelectedWardId = ward?.userId ?: "")
            }
        }

        getCurrentWardUseCase.invoke()
            .onEach { ward -> dispatch(CurrentWardChanged(ward)) }
            .launchIn(viewModelScope)

        on<ChangeCurrentSection> { event ->
            classesRepository.changeCurrentSection(event.section)
        }

        classesRepository.sections
            .onEach { sections ->
                setState {
                    copy(classesList = sections)
                }
            }
            .launchIn(viewModelScope)

        on<SelectSection> { event ->
            classesRepository.selectSection(event.section)
        }

        on<ClickChangeClass> {
            setState {
                copy(
                    openChangeClassBottomSheet = !openChangeClassBottomSheet
                )
            }
        }

        on<ClickSettings> {
            setState {
                copy(
                    openRoomSettings = !openRoomSettings
                )
            }
        }
    }

    override fun initialState(): RoomsMenuState = RoomsMenuState()
}
