/*
 * Finds the chat thread for the current class and sends the outcome into the view model's flows.
 * The user's client id and the class section id go to findChatThreadUseCase. An error, or a found
 * result with no thread, emits an error banner state. A found thread is loaded and marked read
 * before the loaded event fires. A missing thread enables sending and loads details with an empty
 * id and no entries.
 */
package app.chat2

import app.chat.model2.ClassesUiState
import app.schedule.ClassInfo
import app.model3.RoomsUser
import app.serialization.ResultUtils
import com.branelor.chat.ui.models.ThreadUI
import com.branelor.chippewahillsmi.R

internal suspend fun MessagesThreadViewModel.createThread(
    emptyLists: ArrayList<String>
) {
    // When the user fetch gives no value, the client id falls back to an empty string.
    val clientId = (ResultUtils.getOrNull(getRoomsUser.fetch()) as RoomsUser?)?.clientId ?: ""

    when (val threadResult = findChatThreadUseCase(
        (classInfoState.value as ClassInfo).sectionId, clientId, emptyLists
    )) {
        is ThreadError -> pagingState.emit(ClassesUiState(R.string.error_create_thread_banner_content, false))
        is ThreadFound -> {
            threadResult.thread?.let {
                pendingThreadState.value = false
                isSendingEnabled.emit(false)
                chatMapper.toThreadUI(it).also { threadUI ->
                    loadThreadDetails(threadUI)
                    markThreadRead(threadUI.id, threadUI.translateMessages)
                    threadLoadedEvents.emit(ThreadLoadedEvent)
                }
            } ?: kotlin.run {
                pagingState.emit(ClassesUiState(R.string.error_create_thread_banner_content, false))
                return
            }
        }
        ThreadMissing -> {
            isSendingEnabled.emit(true)
            loadThreadDetails(
                ThreadUI(
                    "",
                    emptyList()
                )
            )
        }
    }
}
