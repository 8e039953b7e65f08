/*
 * Calls api.getChatThread with the thread id and the current user id, like FetchThreadOperation.
 */
package app.chat.data

import app.chat.data.ChatRepository as ChatSocketRepository

class FetchThreadRemote(private val owner: ChatSocketRepository, private val threadId: String) {
    suspend operator fun invoke() = owner.api.getChatThread(threadId, owner.currentUserId())
}
