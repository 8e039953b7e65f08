/*
 * Builds the participant-selector state for a SetUISource action and passes it to onResult instead
 * of returning it. Without a classId, it only sets uiSource on the current state. Otherwise it
 * reads the selected ward and the current class room, fetches staff participants for both, maps
 * each one through participantMapper and fills in the participant cap.
 */
package app.chat2

import android.support.v4.media.session.a_2
import app.chat.data.ChatRepository
import app.chat.model2.ClassesUiState
import app.serialization.dataOrNull
import app.ward.WardSelectionUseCase

class ParticipantsLoader(
    private val threadRepository: WardSelectionUseCase,
    private val viewModel: ClassesViewModel,
    private val participantsRepository: ChatRepository
) : suspend (SetUISource, (ParticipantClassSelectorState) -> Unit) -> Unit {
    override suspend operator fun invoke(action: SetUISource, onResult: (ParticipantClassSelectorState) -> Unit) {
        if (action.classId == null) {
            onResult(
                viewModel.getState().copy(
                    uiSource = action.uiSource
                )
            )
            return
        }

        // A null ward result gives a null selectedWardId and an empty user id for the staff query.
        val selectedWard = threadRepository.get().dataOrNull() as app.model3.Ward?

        val classRoomId = (viewModel.classesRepository.uiState.value as ClassesUiState).data.sectionId

        val participants = participantsRepository.getStaffParticipants(classRoomId, selectedWard?.userId.orEmpty())

        val selectedWardId = selectedWard?.userId
        // The configured cap is used only when a_2.A returns true for it; otherwise Int.MAX_VALUE
        // leaves the selection effectively unlimited.
        val maxParticipants = viewModel.flagManager.chatMaxParticipants.takeIf { a_2.A(it) } ?: Int.MAX_VALUE

        val mappedParticipants = participants.map { viewModel.participantMapper.toParticipantUi(it) }

        // selectedParticipants is not copied over, so earlier selections in getState() carry
        // through.
        onResult(
            viewModel.getState().copy(
                uiSource = action.uiSource,
                selectedClassRoomId = classRoomId,
                selectedWardId = selectedWardId,
                maxParticipants = maxParticipants,
                participants = mappedParticipants
            )
        )
    }
}
