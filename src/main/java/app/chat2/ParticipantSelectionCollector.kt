/*
 * Runs the action on a SelectParticipant while holding the view model mutex, so it cannot overlap
 * other holders; any other event type throws ClassCastException.
 */
package app.chat2

import kotlinx.coroutines.sync.withLock

suspend fun ClassesViewModel.participantSelectionCollector(
    action: ChatUpdateLambda,
    event: Any
) {
    mutex.withLock {
        val selectParticipantEvent =
            event as SelectParticipant
        action.invoke(selectParticipantEvent, this::emit)
    }
}
