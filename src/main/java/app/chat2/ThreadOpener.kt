/*
 * Opens a chat thread by first fetching its info. On SuccessWithStringRes, it starts
 * ChatThreadLoader on the IO dispatcher in the view model's scope and dispatches
 * MessagesToThreadAction with the mapped thread and the user id. Any other result does nothing.
 */
package app.chat2

import androidx.lifecycle.viewModelScope
import app.chat.model2.SuccessWithStringRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ThreadOpener(
    private val owner: ChatThreadsViewModel,
    private val threadId: String,
    private val userId: String
) {
    suspend operator fun invoke() {
        val chatThreadInfo = owner.repository.fetchThreadInfo(threadId)

        if (chatThreadInfo is SuccessWithStringRes) {
            val chatThreadUI = chatThreadInfo.data
            // The loader runs in its own coroutine, so the dispatch below does not wait for it to
            // finish.
            owner.viewModelScope.launch(Dispatchers.IO) {
                ChatThreadLoader(
                    owner,
                    threadId
                ).invoke()
            }

            owner.dispatch(
                MessagesToThreadAction(
                    owner.mapper.toThreadUI(chatThreadUI),
                    userId
                )
            )
        }
    }
}
