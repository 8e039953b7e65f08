/*
 * Failure result holding data, a message and an error code; toString prints it with an Error
 * prefix.
 */
package app.chat.model2

data class ErrorResult(
    override val data: Any?,
    override val message: String,
    override val errorCode: Int
) : ResultBase() {
    override fun toString(): String = "Error(data=$data, message=$message, errorCode=$errorCode)"
}
