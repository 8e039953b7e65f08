/*
 * Chat state that carries only a message id.
 */
package app.chat2

class MessageIdRequest(val messageId: String) : ChatSealedState()
