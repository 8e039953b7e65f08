package share

/** Outcome of handing text to the share sheet; the failures carry the message shown to the user. */
sealed class ApiResult {
    object Success : ApiResult()

    /** No app on the device takes shared text. */
    data class NoApp(val message: String) : ApiResult()

    data class Error(val message: String) : ApiResult()
}
