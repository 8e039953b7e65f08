package app.chat.dto

/** The kind of a chat message: a normal one, a broadcast to many recipients, or a date separator row. */
enum class MessageType {
    MESSAGE_TYPE_DEFAULT,
    MESSAGE_TYPE_BROADCAST,
    MESSAGE_TYPE_SEPARATOR,
}
