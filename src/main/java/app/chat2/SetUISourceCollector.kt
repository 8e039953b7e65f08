/*
 * Same locked pattern for SetUISource: cast the event, then run the loader with emit under mutex.
 */
package app.chat2

import kotlinx.coroutines.sync.withLock

suspend fun ClassesViewModel.setUISourceCollector(
    action: ParticipantsLoader,
    event: Any
) {
    mutex.withLock {
        val setUiSourceEvent = event as SetUISource
        action.invoke(setUiSourceEvent, this::emit)
    }
}
