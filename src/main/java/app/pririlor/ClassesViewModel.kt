/*
 * Keeps the rooms menu state and changes it only through event handlers registered in init. The
 * auth user and the repository's class state are combined into OnUserAndClassReceived, whose
 * handler restarts the badge subscription. That subscription feeds OnClassBadgesReceived, which
 * stores the counts. Wards arrive as CurrentWardChanged, and sections are copied straight into
 * classesList. Click events toggle the change-class sheet and settings flags until
 * ResetOneTimeEventsEvent clears them.
 */
package app.pririlor

import androidx.lifecycle.viewModelScope
import app.auth.GetAuthUserUseCase
import app.badges.BadgeSubscriptionManager
import app.classes.ClassesViewModel as ClassesRepository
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
            val authUser = event.user
            // Cancelling first keeps at most one badge collector alive; a null user leaves the old
            // one cancelled and starts none.
            job?.cancel()
            if (authUser != null) {
                // Each received badge becomes a BadgeCount of its classId and count, which is
                // dispatched back through this view model rather than written to state here.
                job = badgesNotifier.badgesFlow
                    .onEach { badges -> dispatch(OnClassBadgesReceived(badges.map { app.classbadges.BadgeCount(it.classId, it.count) })) }
                    .launchIn(viewModelScope)
            }
            setState {
                copy(currentUser = authUser)
            }
        }

        // combine emits only after both flows have emitted once, then again on every update of
        // either.
        combine(getAuthUser.observeAuthUser(), classesRepository.classesState) { authUser, currentClass ->
            dispatch(OnUserAndClassReceived(user = authUser, roomsClass = currentClass.data))
        }.launchIn(viewModelScope)

        on<ResetOneTimeEventsEvent> {
            setState {
                copy(isViewContentReady = false, openChangeClassBottomSheet = false, openRoomSettings = false)
            }
        }

        on<CurrentWardChanged> { (ward) ->
            setState {
                // A null ward is stored as an empty string, so the id stays non-null for
                // comparisons.
                copy(currentSelectedWardId = ward?.userId ?: "")
            }
        }

        getCurrentWardUseCase.observeWards()
            .onEach { ward -> dispatch(CurrentWardChanged(ward)) }
            .launchIn(viewModelScope)

        on<ChangeCurrentSection> { event ->
            setState { copy(currentSection = event.section?.sectionType) }
        }

        // Section lists bypass the event path and are written to state on each emission.
        classesRepository.sections
            .onEach { sections ->
                setState {
                    copy(classesList = sections)
                }
            }
            .launchIn(viewModelScope)

        // The section choice is handed to the repository; this handler changes no state itself.
        on<SelectSection> { event ->
            classesRepository.selectSection(event.section)
        }

        on<ClickChangeClass> {
            // This toggles, so a second click closes the sheet again; the reset event sets it to
            // false.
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

    /** The handlers written with the event alone; their state changes go through [setState] with a reducer. */
    private inline fun <reified E : RoomsMenuEvent> on(noinline handler: suspend (E) -> Unit) = on(E::class.java) { e, _ -> handler(e) }

    /**
     * Applies the reducer to the current state through updateState.
     */
    private fun setState(reducer: RoomsMenuState.() -> RoomsMenuState) = updateState(reducer)

    /**
     * Starts with an empty string, an empty list and nulls for the rest.
     */
    override fun initialState(): RoomsMenuState = RoomsMenuState("", null, emptyList(), null, null, null, null)
}
