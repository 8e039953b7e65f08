package app.request

/** The tabs of a class's stream screen, each a list of stream items of one kind. */
enum class StreamListType {
    ALL_POSTS,
    ANNOUNCEMENTS,
    CLASSWORK,
    POST,
    ANNOUNCEMENT,
    COURSE_WORK,
}
