package app.auth.countryselector

/** The errors the language screens report to the user (app.compose.ShowGeneralErrorSuspendAction shows them). */
enum class ErrorEvent {
    /** Something failed; the "general error" message is shown. */
    GENERAL_ERROR,
}
