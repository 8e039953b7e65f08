/*
 * Drives the participant and class selector: the init block registers one handler per event type,
 * and each handler emits a new ParticipantClassSelectorState built from getState(). The wards list
 * flow is collected from construction onward and is not tied to any event. Several handler classes
 * serve more than one event type, and a trailing integer tells them apart.
 */
package app.chat2

import androidx.lifecycle.viewModelScope
import app.cache.CookieRefreshCache
import app.events.EventViewModel
import app.rooms.settings.RoomsFeatureFlags
import app.events.ConsumedEvent
import app.ward.WardSelectionUseCase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ClassesViewModel(
    val classesRepository: app.classes.ClassesViewModel,
    val flagManager: RoomsFeatureFlags,
    getGuardianWardsListUseCase: CookieRefreshCache,
    messagesThreadRepository: app.chat.data.ChatRepository,
    getCurrentWardUseCase: WardSelectionUseCase,
    private val mapper: ChatMapper,
) : EventViewModel<ChatCallbacks, ParticipantClassSelectorState>() {
    val participantMapper: ChatMapper get() = mapper // the name ParticipantsLoader reads it by

    init {
        // Each event type gets exactly one handler; its events are collected in viewModelScope.
        on<SetUISource>(ParticipantsLoader(getCurrentWardUseCase, this, messagesThreadRepository))

        // ClassesEventHandler is reused for three event types, distinguished only by the numbers
        // 1, 2 and 3 passed here.
        on<InitializeWardsList>(ClassesEventHandler(this, null, 1))

        // launchIn ties this collection to viewModelScope, so it stops when the view model is
        // cleared.
        getGuardianWardsListUseCase.getWardsList()
            .onEach(WardsListCollector(this, null))
            .launchIn(viewModelScope)

        on<SelectClassWardParticipant>(ClassesEventHandler(this, null, 2))

        on<SelectWard>(WardEventHandler(this, getCurrentWardUseCase, null, 0))

        // SelectionEventHandler handles both ClearSelection (0) and RemoveClass (1).
        on<ClearSelection>(SelectionEventHandler(this, null, 0))

        on<RemoveClass>(SelectionEventHandler(this, null, 1))

        on<SelectParticipant>(ClassesEventHandler(this, null, 3))

        // Copying the current state keeps every other field and puts maxParticipantError back to
        // ConsumedEvent, the same value the initial state uses.
        on<ClearError> { _, emit -> emit(getState().copy(maxParticipantError = ConsumedEvent)) }
    }

    override fun initialState(): ParticipantClassSelectorState {
        val uiSource = ConsumedEvent
        Cl.I_2.E()
        // The arguments are positional, so they must follow the order of the
        // ParticipantClassSelectorState constructor; uiSource starts as ConsumedEvent.
        return ParticipantClassSelectorState(
            null,
            null,
            null,
            uiSource,
            Int.MAX_VALUE,
            Cl.C_2.B,
            emptyList<Any?>(), // Cl.B_2.B: kotlin.collections.EmptyList
            emptyList<Any?>() // Cl.B_2.B: kotlin.collections.EmptyList
        )
    }
}
