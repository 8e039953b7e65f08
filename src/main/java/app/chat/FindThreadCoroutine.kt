/*
 * Creates a chat thread through the owning ThreadLoader's repository and maps the outcome. A
 * success gives ThreadFound, whose thread may be null. Error code 5 gives ThreadUnavailable, and
 * any other code gives a ThreadError carrying that code. A result of neither kind throws
 * IllegalStateException.
 */
package app.chat

import app.chat.dto.ChatThread
import app.chat.model2.ErrorWithStringRes
import app.chat.model2.SuccessWithStringRes

class FindThreadCoroutine(
    private val owner: ThreadLoader,
    private val threadId: String,
    private val chatId: String,
    private val fromUserId: List<String>,
) {
    suspend fun invoke(): Any {
        val result = owner.repository.createChatThread(threadId, chatId, fromUserId)
        return if (result is SuccessWithStringRes)
            ThreadFound(result.data as ChatThread?)
        else {
            if (result !is ErrorWithStringRes)
                throw IllegalStateException("Illegal state for " + "FindChatThreadUseCase.")
            val code = result.errorCode
            if (code == 5) ThreadUnavailable
            else ThreadError(code)
        }
    }
}
