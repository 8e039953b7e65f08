/*
 * Requests one page of a thread's messages for a viewer through the repository API. It uses an
 * unspecified filter and unread handling that ignores the last read time, and passes the given
 * timestamp and message id as the last delivered point.
 */
package app.chat.data

internal class FetchMessagesWithFilter(
    private val repository: ChatRepository,
    private val threadId: String,
    private val userId: String,
    private val readTimestamp: Long,
    private val messageId: String
) {

    suspend operator fun invoke() = repository.api.fetchMessagesPage(
        threadId = threadId,
        viewerUserId = userId,
        filter = "MESSAGES_FILTER_UNSPECIFIED",
        unread = "IGNORE_LAST_MESSAGE_READ_AT",
        lastDeliveredTimestamp = readTimestamp,
        lastDeliveredMessageId = messageId
    )
}
