package chatvisibility

/** Whether a chat message is shown to the reader, as the chat service names it (its `visibility` field). */
enum class MessageVisibility {
    VISIBILITY_UNSPECIFIED,
    VISIBILITY_SHOW,
    VISIBILITY_HIDE
}
