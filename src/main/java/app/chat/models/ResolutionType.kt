package app.chat.models

/** How a report on a chat message was settled, as the chat service names it. */
enum class ResolutionType {
    RESOLUTION_TYPE_UNSPECIFIED,
    RESOLUTION_TYPE_UNRESOLVED,
    RESOLUTION_TYPE_RESOLVED
}
