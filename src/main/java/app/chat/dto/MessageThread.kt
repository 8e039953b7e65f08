/*
 * Pairs a message thread's id with its name.
 */
package app.chat.dto

data class MessageThread(
    val id: String,
    val name: String
)
