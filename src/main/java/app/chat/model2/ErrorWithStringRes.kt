/*
 * Failure status for forms, holding data plus a message, errorCode and stringRes that default to
 * an empty string and zero.
 */
package app.chat.model2

data class ErrorWithStringRes(override val data: Any?,
                              val message: String = "",
                              val errorCode: Int = 0,
                              val stringRes: Int = 0) : FormsStatus() {
    /**
     * Uses the same Error prefix as ErrorResult, so printed output does not name the class.
     */
    override fun toString(): String =
        "Error(data=$data, message=$message, errorCode=$errorCode, stringRes=$stringRes)"
}
