/*
 * Fetches the participant for the selected thread. On success it turns on message translation for
 * that thread and emits a retry event carrying the updated thread.
 */
package app.chat2

import app.chat.ParticipantSuccess
import kotlinx.coroutines.flow.updateAndGet

internal suspend fun threadMarkReadCoroutine(viewModel: ChatThreadViewModel) {
    val current = viewModel.setChatTranslationUseCase.fetchParticipant(viewModel.selectedThread.value?.id ?: "", true)
    if (current is ParticipantSuccess) {
        viewModel.events.emit(
            MessageRetryEvent(
                viewModel.selectedThread.updateAndGet { current2 ->
                    current2?.copy(translateMessages = true)
                }
            )
        )
    }

}
