package share

/** Outcome of handing text to the share sheet; the failures carry the message shown to the user. */
sealed class ApiResult {
    object Success : ApiResult()

    /** A share that didn't happen; [message] is shown to the user. */
    sealed class Failure : ApiResult() {
        abstract val message: String
    }

    /** No app on the device takes shared text. */
    data class NoApp(override val message: String) : Failure()

    data class Error(override val message: String) : Failure()
}
