/*
 * Runs updateLambda on an InitializeWardsList event with the view model's emit as output, holding
 * the view model's mutex so these updates run one at a time.
 */
package app.chat2

import app.chat2.ParticipantClassSelectorState as ProcessingCoroutineBase

suspend fun initializeWardsCollector(viewModel: ClassesViewModel, updateLambda: suspend (ChatCallbacks, (ProcessingCoroutineBase) -> Unit) -> Unit, chatCallbacks: ChatCallbacks) {
    viewModel.mutex.lock()
    try {
        val initWards = chatCallbacks as InitializeWardsList
        updateLambda(initWards, viewModel::emit)
    } finally {
        viewModel.mutex.unlock()
    }
}
