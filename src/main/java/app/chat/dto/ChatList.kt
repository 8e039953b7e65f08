/*
 * One page of chat threads, with tokens for the neighbouring pages.
 */
package app.chat.dto

data class ChatList(
    val chatThreads: List<ChatThread>,
    val nextPageToken: String,
    val previousPageToken: String,
    val totalCount: Int,
    val totalPages: Int
)
