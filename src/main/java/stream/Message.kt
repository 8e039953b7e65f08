package stream

/** A class stream post's message (assignments): what every kind of post carries, as properties. */
abstract class Message {
    abstract val links: List<Any>
    abstract val createdAt: String
    abstract val scheduledAt: String
    abstract val attachments: List<Any>
}
