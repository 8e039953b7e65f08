/*
 * State for picking chat participants by class: UI source, chosen class room and ward, participant
 * lists, cap and cap error event.
 */
package app.chat2

import app.events.UiEvent

data class ParticipantClassSelectorState(
    val uiSource: String?,
    val selectedClassRoomId: String?,
    val selectedWardId: String?,
    val maxParticipantError: UiEvent,
    val maxParticipants: Int,
    val mapOfClasses: Map<*, *>,
    val participants: List<*>,
    val selectedParticipants: List<*>
)
