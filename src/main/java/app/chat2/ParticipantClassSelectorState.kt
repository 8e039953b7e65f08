package app.chat2

import app.events.CloseScreenEvent

data class ParticipantClassSelectorState(
    val uiSource: String?,
    val selectedClassRoomId: String?,
    val selectedWardId: String?,
    val maxParticipantError: CloseScreenEvent,
    val maxParticipants: Int,
    val mapOfClasses: Map<*, *>,
    val participants: List<*>,
    val selectedParticipants: List<*>
)
