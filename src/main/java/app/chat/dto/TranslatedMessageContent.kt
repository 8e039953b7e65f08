/*
 * Immutable pairing of a message identifier with a content string, compared by value.
 */
package app.chat.dto

data class TranslatedMessageContent(
    val messageId: String,
    val content: String
)
