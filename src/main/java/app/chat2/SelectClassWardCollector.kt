/*
 * Feeds a SelectClassWardParticipant event to updateLambda, which publishes states through the
 * view model's emit while the mutex is held; a wrong event type throws, yet unlock still runs.
 */
package app.chat2

import app.chat2.ParticipantClassSelectorState as ProcessingCoroutineBase

suspend fun selectClassWardCollector(viewModel: ClassesViewModel, updateLambda: suspend (ChatCallbacks, (ProcessingCoroutineBase) -> Unit) -> Unit, chatCallbacks: ChatCallbacks) {
    viewModel.mutex.lock()
    try {
        val selectParticipant = chatCallbacks as SelectClassWardParticipant
        updateLambda(selectParticipant, viewModel::emit)
    } finally {
        viewModel.mutex.unlock()
    }
}
