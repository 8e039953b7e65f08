package app.chat2

import app.events.ConsumedEvent
import app.model3.Ward
import app.serialization.ResultUtils

/**
 * The participant/class selector's wards list (ClassesViewModel, the guardian's wards use case's outcome): the
 * wards, or none when it failed, handed to the view model as InitializeWardsList (as ThreadListCollector does).
 */
class WardsListCollector(private val viewModel: ClassesViewModel, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?) {
        viewModel.dispatch(InitializeWardsList((ResultUtils.unwrap(value) as List<Ward>?) ?: emptyList()))
    }
}

/**
 * The selector's selection events (the release build's BannerStateCoroutine): [kind] 0 (ClearSelection) lets go of
 * the chosen participants; 1 (RemoveClass) puts the too-many-participants error back to consumed.
 */
class SelectionEventHandler(
    private val viewModel: ClassesViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int
) : suspend (ChatCallbacks, (ParticipantClassSelectorState) -> Unit) -> Unit {
    override suspend fun invoke(event: ChatCallbacks, emit: (ParticipantClassSelectorState) -> Unit) {
        val state = viewModel.getState()
        if (kind == 0) emit(state.copy(selectedParticipants = emptyList<Any?>()))
        else emit(state.copy(maxParticipantError = ConsumedEvent))
    }
}

/**
 * The selector's own events: the release build's merged handler, ChatUpdateLambda, whose cases 1-3 (owner this view
 * model) are these: [kind] 1 (InitializeWardsList) lists each ward's classes with their teachers; 2
 * (SelectClassWardParticipant) chooses a class and ward (the participant limit read again) and, when it names one, a
 * participant; 3 (SelectParticipant) adds a participant, or takes them off when chosen already (the last one taken
 * off clears the selection); past the limit the error event is raised instead.
 */
class ClassesEventHandler(
    private val viewModel: ClassesViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int
) : suspend (ChatCallbacks, (ParticipantClassSelectorState) -> Unit) -> Unit {
    override suspend fun invoke(event: ChatCallbacks, emit: (ParticipantClassSelectorState) -> Unit) {
        ChatUpdateLambda(viewModel, null, kind)(event, emit)
    }
}

/** A ward chosen in the selector (SelectWard): it becomes the selected ward. */
class WardEventHandler(
    private val viewModel: ClassesViewModel,
    @Suppress("UNUSED_PARAMETER") getCurrentWardUseCase: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (ChatCallbacks, (ParticipantClassSelectorState) -> Unit) -> Unit {
    override suspend fun invoke(event: ChatCallbacks, emit: (ParticipantClassSelectorState) -> Unit) {
        emit(viewModel.getState().copy(selectedWardId = (event as SelectWard).wardId))
    }
}
