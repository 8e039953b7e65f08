/*
 * Fetches one chat thread by id for the repository's current user.
 */
package app.chat.data

class FetchThreadOperation(private val repository: ChatRepository, private val threadId: String) {
    suspend operator fun invoke() = repository.api.getChatThread(threadId, repository.currentUserId())
}
