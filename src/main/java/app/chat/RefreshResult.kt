package app.chat

/** What [ThreadLoader] hands back: the thread loaded ([ThreadSuccess]) or the error code ([ThreadLoadError]). */
sealed interface RefreshResult

/** The thread could not be loaded; [code] is the server's error code (0 when unknown). */
data class ThreadLoadError(val code: Int) : RefreshResult {
    override fun toString(): String = "Error(code=$code)"
}
