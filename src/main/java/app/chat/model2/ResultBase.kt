package app.chat.model2

/** Outcome of a chat call: [SuccessResult] with its data, [ErrorResult] with the server's code, [ExceptionResult] on a thrown error. */
sealed class ResultBase {
    abstract val data: Any?
    abstract val message: String
    abstract val errorCode: Int
}
