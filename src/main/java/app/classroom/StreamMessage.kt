package app.classroom

/** The message of a class stream post (an announcement or an assignment): what every kind of post carries. */
abstract class StreamMessage {
    abstract fun getAttachments(): List<Any?>
    abstract fun getCreatedAt(): String
    abstract fun getLinks(): List<Any?>
    abstract fun getScheduledAt(): String
}
