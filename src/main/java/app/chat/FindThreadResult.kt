package app.chat

/** What [FindThreadCoroutine] hands back: the thread found ([ThreadFound]), none allowed ([ThreadUnavailable]) or an error code ([ThreadError]). */
sealed interface FindThreadResult

/** The server refused the thread (error code 5). */
object ThreadUnavailable : FindThreadResult {
    override fun toString(): String = "Unavailable"
}

/** The thread could not be found or made; [code] is the server's error code. */
data class ThreadError(val code: Int) : FindThreadResult {
    override fun toString(): String = "Error(code=$code)"
}
