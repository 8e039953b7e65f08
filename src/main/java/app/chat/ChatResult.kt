/*
 * Wraps a fetched Chat as a ChatFetchResult, printed as Success(chat=...).
 */
package app.chat

import app.chat.dto.Chat

data class ChatResult(val chat: Chat) : ChatFetchResult {
    override fun toString(): String = "Success(chat=$chat)"
}
