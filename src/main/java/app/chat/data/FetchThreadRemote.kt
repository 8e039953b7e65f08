package app.chat.data

class FetchThreadRemote(private val owner: ChatSocketRepository, private val threadId: String) {
    suspend operator fun invoke() = owner.api.getChatThread(threadId)
}
