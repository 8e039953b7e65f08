package app.error

/** An action handed to another app (maps) that failed; [error] is the message shown to the user. */
abstract class AppError : ScoreApiResult() {
    abstract val error: String

    val userMessage: String
        get() = error
}
