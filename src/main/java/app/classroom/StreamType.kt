package app.classroom

/**
 * Type of a class stream: the kinds of item a stream holds (STREAM_*, the "type" of a stream item) and
 * the stream filters the stream request takes by name (STREAM_TYPE_*).
 */
enum class StreamType {
    STREAM_UNKNOWN,
    STREAM_ANNOUNCEMENT,
    STREAM_ASSIGNMENT,
    STREAM_LOCATION,
    STREAM_TYPE_ALL,
    STREAM_TYPE_ANNOUNCEMENT,
    STREAM_TYPE_CLASSWORK,
}
