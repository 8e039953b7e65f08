/*
 * Chat state event that identifies a message only by its id.
 */
package app.chat2

class MessageIdEvent(val messageId: String) : ChatStateBase()
