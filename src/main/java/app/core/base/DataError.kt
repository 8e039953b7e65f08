package app.core.base

/** The reasons a data call fails that the sign-in use cases tell apart (the server's answer sorted by kind). */
sealed interface DataError {
    /** The server could not be reached, or asked for more (a missing or stale second-factor code). */
    object Network : DataError

    /** The server failed. */
    object Server : DataError

    /** The server refused the credentials. */
    object Unauthorized : DataError
}
