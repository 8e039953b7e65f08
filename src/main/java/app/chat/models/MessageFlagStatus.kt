package app.chat.models

/** State of a report on a chat message, as the chat service names it. */
enum class MessageFlagStatus {
    MESSAGE_FLAG_STATUS_UNSPECIFIED,
    MESSAGE_FLAG_STATUS_OPEN,
    MESSAGE_FLAG_STATUS_CLOSED
}
