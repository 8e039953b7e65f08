/*
 * Fetches a chat thread by id. On success it stores the mapped thread, loads its details and sets
 * an existing-thread state; on failure it sets an error state. Either way it then marks the thread
 * read with a translation setting.
 */
package app.chat2

import app.chat.ChatError
import app.chat.ChatResult
import com.branelor.chat.ui.models.ThreadUI

suspend fun ChatThreadViewModel.loadThread(thread: ThreadUI) {
    val currentThreadFetch = getChatThreadUseCase.fetchChat(
        threadId = thread.id,
    )

    // On error the selected thread is left unchanged and null is returned, so the read call below
    // falls back to the passed-in thread's setting.
    val currentThread = when (currentThreadFetch) {
        ChatError -> {
            threadLoadState.value = ThreadLoadState.Error
            null
        }

        is ChatResult -> {
            val currentChat =
                currentThreadFetch.chat
            val threadUI =
                uiMapper.toThreadUI(currentChat)
            selectedThread.value = threadUI
            // The selected thread is set before its details load, and the state becomes
            // ExistingThread only after both steps.
            loadThreadDetails(threadUI)
            threadLoadState.value = ThreadLoadState.ExistingThread

            currentChat
        }
    }

    // The loaded chat's setting wins over the one of the thread passed in
    markThreadRead(thread.id, currentThread?.translateMessages ?: thread.translateMessages)
}
