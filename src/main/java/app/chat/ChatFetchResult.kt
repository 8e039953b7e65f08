package app.chat

/** What [ChatFetchUseCase] hands back: the chat ([ChatResult], [ChatSuccess]) or nothing ([ChatEmpty], [DialogState]). */
sealed interface ChatFetchResult

/** The fetch's results under the names the thread info loader (ChatThreadLoader) reads them by. */
object ChatLoadResult {
    val Empty: ChatFetchResult get() = ChatEmpty
}

/** No chat could be fetched (first mode of [ChatFetchUseCase]). */
object ChatEmpty : ChatFetchResult {
    override fun toString(): String = "Empty"
}

/** No chat could be fetched (second mode of [ChatFetchUseCase]): the screen keeps its dialog state. */
object DialogState : ChatFetchResult {
    override fun toString(): String = "Empty"
}
