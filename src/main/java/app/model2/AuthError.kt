package app.model2

/** Why a sign-in failed, as the sign-in use cases report it. */
sealed interface AuthError {
    /** A second-factor code is needed and none was given. */
    object TokenMissing : AuthError

    /** The second-factor code given is wrong or out of date. */
    object TokenExpired : AuthError

    /** The server could not answer. */
    object NetworkError : AuthError

    /** The user name or password is wrong. */
    object InvalidCredentials : AuthError

    /** Any other failure. */
    object Unknown : AuthError
}
