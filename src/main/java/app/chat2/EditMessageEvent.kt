/*
 * Event carrying a message id and the content that replaces it.
 */
package app.chat2

class EditMessageEvent(val messageId: String, val content: String): ChatStateBase()
