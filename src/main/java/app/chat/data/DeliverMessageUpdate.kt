package app.chat.data

/**
 * A message of someone else reached an open thread over the socket (ProcessIncomingMessage): the thread's latest
 * messages, with their authors and read times, are brought into the device's copy.
 */
internal class DeliverMessageUpdate(
    private val repository: ChatRepository,
    private val threadId: String,
) {
    suspend operator fun invoke() {
        repository.getChatThreadMessages(threadId, repository.currentUserId(), System.currentTimeMillis(), "DIRECTION_PAST")
    }
}
