/*
 * Passes a RemoveClass event and the view model's emit to updateLambda under its mutex; finally
 * releases the lock even when the cast fails.
 */
package app.chat2

import app.chat2.ParticipantClassSelectorState as ProcessingCoroutineBase

suspend fun removeClassCollector(viewModel: ClassesViewModel, updateLambda: suspend (ChatCallbacks, (ProcessingCoroutineBase) -> Unit) -> Unit, chatCallbacks: ChatCallbacks) {
    viewModel.mutex.lock()
    try {
        val removeClass = chatCallbacks as RemoveClass
        updateLambda(removeClass, viewModel::emit)
    } finally {
        viewModel.mutex.unlock()
    }
}
