/*
 * Refetches a chat and stores its translation banner state, updating the classes UI state when the
 * banner should show.
 */
package app.chat2

import androidx.room.withTransaction
import app.chat.ChatSuccess
import app.chat.model2.ClassesUiState
import app.chat.models.ChatMapper

suspend fun sendFileMessage(viewModel: ChatThreadViewModel, chatId: String?) {
    // A null chatId is sent as an empty string; any result other than ChatSuccess does nothing.
    val result = viewModel.chatFetchUseCase.fetchChat(chatId.orEmpty())
    if (result is ChatSuccess) {
        val chatUI = viewModel.uiMapper.toChatUI(result.chat)
        val messageDao = viewModel.messagesThreadRepository.threadDao
        messageDao.database.withTransaction {
            messageDao.updateTranslationBannerState(chatUI)
        }
        if (chatUI.showTranslateBanner) {
            viewModel.classesUiState.value = ClassesUiState(Any(), false)
        }
    }
}
