/*
 * On the IO dispatcher, asks the repository to create a chat thread for the given id and user
 * list. Any returned thread is saved locally and wrapped in ThreadSuccess. FindThreadCoroutine
 * also calls createChatThread through this class's public repository.
 */
package app.chat

import app.chat.data.ChatRepository
import app.chat.dto.ChatThread
import app.chat.flow.AttachmentsHelper
import app.chat.model2.ErrorResult
import app.chat.model2.SuccessResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ThreadLoader(
    val repository: ChatRepository,
    dispatchersProvider: AttachmentsHelper,
    // Only tells apart the two roles this class is built for; both share the same setup
    mode: Int
) {
    suspend fun loadThread(str: String, list: List<String>): Any =
        withContext(Dispatchers.IO) {
            val fetchResult = repository.createChatThread(str, list)
            val thread = if (fetchResult is SuccessResult) fetchResult.data as ChatThread? else null
            if (thread == null) {
                // An ErrorResult keeps its code. A null thread inside a SuccessResult, or any
                // other result, reports code 0.
                if (fetchResult is ErrorResult)
                    ThreadLoadError(fetchResult.errorCode)
                else
                    ThreadLoadError(0)
            } else {
                repository.saveChatThread(thread)
                ThreadSuccess(thread)
            }
        }
}
