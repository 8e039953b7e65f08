/*
 * Result that only varies by message: errorCode is fixed at 99999 and data is always null.
 */
package app.chat.model2

data class ExceptionResult(override val message: String) : ResultBase() {
    override val errorCode: Int
        get() = 99999
    override val data: Any?
        get() = null

    /**
     * Mixes errorCode, message and data with factor 31; only the message changes the hash.
     */
    override fun hashCode(): Int = (errorCode.hashCode() * 31 + message.hashCode()) * 31 + (data?.hashCode() ?: 0)

    override fun toString(): String = "Exception(errorCode=$errorCode, message=$message, data=$data)"
}
