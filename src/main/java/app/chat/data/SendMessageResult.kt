package app.chat.data

/** What became of a message [ChatRepository.sendMessage] sent: the server took it, or it could not be sent (stored as failed). */
sealed interface SendMessageResult {
    object Success : SendMessageResult

    /** Not sent: the server's [code] (99999 when there was no answer) and message. */
    data class Error(val code: Int = 0, val errorMsg: String = "") : SendMessageResult
}
