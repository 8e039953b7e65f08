/*
 * Subscribes to a chat for the given string through the repository and turns the outcome into a
 * result object. The mode fixed at construction picks the result pair. Mode 0 gives ChatEmpty on
 * an error or any non-success result, and ChatResult otherwise. Every other mode gives DialogState
 * or ChatSuccess. invoke only forwards to fetchChat.
 */
package app.chat

import app.chat.data.ChatRepository as ChatSocketRepository
import app.chat.dto.Chat
import app.chat.model2.ErrorWithStringRes
import app.chat.model2.SuccessWithStringRes

class ChatFetchUseCase(
    private val repository: ChatSocketRepository,
    private val mode: Int
) {
    suspend operator fun invoke(str: String): Any = fetchChat(str)

    suspend fun fetchChat(str: String): Any =
        when (mode) {
            0 -> {
                val result = repository.subscribe(str)
                if (result is ErrorWithStringRes)
                    ChatEmpty
                else if (result !is SuccessWithStringRes)
                    ChatEmpty
                else {
                    // A null payload fails the following non-null cast and throws.
                    val resChat = result.data as Chat?
                    ChatResult(resChat as Chat)
                }
            }
            else -> {
                val result = repository.subscribe(str)
                if (result is ErrorWithStringRes)
                    DialogState
                else if (result !is SuccessWithStringRes)
                    DialogState
                else
                    ChatSuccess(result.data as Chat)
            }
        }
}
