/*
 * One page of messages, with tokens for the next and previous pages plus total counts.
 */
package app.messaging

data class Messages(
    val messages: List<Message>,
    val nextPageToken: String,
    val previousPageToken: String,
    val totalPages: Int,
    val totalItems: Int
)
