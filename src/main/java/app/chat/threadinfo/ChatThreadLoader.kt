/*
 * Handles the screen-loaded event for the thread info view model. It stores the thread id in
 * screen state and fetches the chat thread. When a chat comes back, it fills in the thread UI, the
 * participants except the current user, and whether the attachments card shows. Last, it points
 * the paging data source factory at the thread and invalidates any live paging source so the paged
 * data reloads.
 */
package app.chat.threadinfo

import app.chat.ChatLoadResult
import app.chat.ChatResult
import app.serialization.getOrNull
import kotlinx.coroutines.flow.update

object ChatThreadLoader {

    suspend fun load(vm: ChatThreadViewModel, event: ThreadInfoEvent) {
        // Only ScreenLoaded is accepted; any other event type throws ClassCastException.
        val threadId = (event as ScreenLoaded).threadId
        vm.screenState.update { state -> state.copy(threadId = threadId) }

        val result = vm.getChatThreadUseCase(threadId)
        
        when (result) {
            ChatLoadResult.Empty -> { // Do nothing
            }
            is ChatResult -> {
                // The current user's id is used to drop the viewer from the participant list shown
                // on screen.
                val userId = (vm.getRoomsUser.fetch() as app.coroutines.LazyHolder?).getOrNull()?.let { it as app.model3.RoomsUser }?.userId

                val chat = result.chat
                vm.screenState.update { state ->
                    state.copy(
                        threadUI = vm.uiMapper.mapToThreadUI(chat),
                        participants = chat.participants
                            .filterNot { it.userId == userId }
                            .map { vm.mapper.mapToRecipientUI(it) },
                        isCardAttachmentsVisible = chat.attachmentCount.toInt() > 0,
                    )
                }
            }
        }

        // Update message data source for chat
        vm.datasourceFactory.chatThreadId = threadId
        // This runs for Empty results too, so paging always switches to the newly loaded thread
        // id.
        vm.datasourceFactory.pagingSource?.invalidate()
    }
}
