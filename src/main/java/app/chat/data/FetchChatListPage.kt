package app.chat.data

class FetchChatListPage(private val owner: ChatSocketRepository, private val userId: String) {
    suspend operator fun invoke() = owner.api.getChatList(userId, 20)
}
