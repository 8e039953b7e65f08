package app.chat

/** Outcome of preparing/sending a chat message: [SendSuccess] once the server has it, [SendError] when it could not be sent. */
sealed interface SendResult

/** The message reached the server. */
object SendSuccess : SendResult {
    override fun toString(): String = "Success"
}
