package app.attachments.ui

/** The side of the thread a message stands on, and so its attachments: others' at the start, the reader's at the end. */
enum class MessageGravity {
    START,
    END,
}
