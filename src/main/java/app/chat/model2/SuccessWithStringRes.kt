/*
 * Success status for forms with data plus a message and stringRes, defaulting to empty and 0.
 */
package app.chat.model2

data class SuccessWithStringRes(override val data: Any?,
                                val message: String = "",
                                val stringRes: Int = 0) : FormsStatus() {
    override fun toString(): String = "Success(data=$data, message=$message, stringRes=$stringRes)"
}
