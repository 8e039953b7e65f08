/*
 * Loading status for forms; its data is optional and defaults to null.
 */
package app.chat.model2

data class LoadingResult(override val data: Any? = null) : FormsStatus() {
    override fun toString(): String = "Loading(data=$data)"
}
