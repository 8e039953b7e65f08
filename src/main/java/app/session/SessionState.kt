package app.session

/**
 * Why the signed-in session can't go on to the screen asked for. The view models emit it and the
 * fragments' collectors hand it to FragmentNavigation, which signs out or shows the matching screen.
 */
enum class SessionState {
    SESSION_EXPIRED,
    STAFF_USER,
    PENDING_TERMS_OF_USE,
    ROOMS_USER_NOT_AVAILABLE,
    NO_ROOMS_ACCESS,
    NO_CLASSES_ACCESS,
    UNKNOWN,
}
