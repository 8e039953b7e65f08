package app.request

/** The kind of a class stream item (see [RequestBase.api]). */
enum class StreamItemType {
    Announcement,
    Assignment,
}
