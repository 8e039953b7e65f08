package app.chat2

import app.events.MessagesThreadAction

/**
 * Requests translation of the message with the given [id].
 */
data class TranslateMessage(
    val id: String,
) : MessagesThreadAction()
