package app.badges

/** The kinds of unread-count badges a class shows; [key] is the badge type the badges service names. */
enum class BadgeType(val key: String) {
    MESSAGES("messages"),
    STREAM("stream"),
    CLASSWORK("classwork")
}
