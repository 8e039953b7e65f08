/*
 * One page of a thread's messages, with paging tokens, totals and the thread's participants.
 */
package app.chat.dto

import com.branelor.chat.provider.domain.models.Message

data class ChatThreadMessagesList(
    val messages: ArrayList<Message>,
    val nextPageToken: String,
    val previousPageToken: String,
    val totalCount: Int,
    val totalPages: Int,
    val participants: ArrayList<Participant>
)
