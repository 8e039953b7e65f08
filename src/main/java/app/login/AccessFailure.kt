package app.login

import app.session.SessionState

/**
 * Why the signed-in user can't go on to the app, as the sign-in screen handles it (UserInfoResultHandler): the
 * [SessionState] that LoginAccessResolver stops the session with, under the sign-in's names ([of]).
 */
enum class AccessFailure {
    /** A staff user: the app is for families and students; the staff-user notice shows and the user is signed out. */
    AccountLinkingRequired,

    /** No rooms access: the no-rooms-access notice shows and the user is signed out. */
    LinkingPending,

    /** The terms of use are still to be accepted: nothing to show here, the terms screen comes next. */
    NoAccessSpecified,

    /** No class to show (none of the user's wards has classes). */
    NoClassAccess,

    /** The rooms service has no profile for the user. */
    NoProfileAccess,

    /** No signed-in user is kept any more. */
    SessionExpired,

    /** Any other failure. */
    UnknownError;

    companion object {
        fun of(state: SessionState?): AccessFailure = when (state) {
            SessionState.STAFF_USER -> AccountLinkingRequired
            SessionState.NO_ROOMS_ACCESS -> LinkingPending
            SessionState.PENDING_TERMS_OF_USE -> NoAccessSpecified
            SessionState.NO_CLASSES_ACCESS -> NoClassAccess
            SessionState.ROOMS_USER_NOT_AVAILABLE -> NoProfileAccess
            SessionState.SESSION_EXPIRED -> SessionExpired
            SessionState.UNKNOWN, null -> UnknownError
        }
    }
}
