/*
 * Success result that only carries data; errorCode is fixed at 0 and message at an empty string.
 */
package app.chat.model2

data class SuccessResult(override val data: Any?) : ResultBase() {
    override val errorCode: Int
        get() = 0
    override val message: String
        get() = ""

    /**
     * Mixes data, errorCode and message with factor 31; only data changes the hash.
     */
    override fun hashCode(): Int = ((data?.hashCode() ?: 0) * 31 + errorCode.hashCode()) * 31 + message.hashCode()

    override fun toString(): String = "Success(data=$data, errorCode=$errorCode, message=$message)"
}
