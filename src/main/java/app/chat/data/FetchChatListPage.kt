/*
 * Calls api.getChatList with the given userId and a fixed value of 20.
 */
package app.chat.data

import app.chat.data.ChatRepository as ChatSocketRepository

class FetchChatListPage(private val owner: ChatSocketRepository, private val userId: String) {
    suspend operator fun invoke() = owner.api.getChatList(userId, 20)
}
