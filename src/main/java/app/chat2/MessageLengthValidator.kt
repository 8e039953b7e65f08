/*
 * Emits true to isLengthValid only if isSendEnabled is true and the length is within 5..5000
 * inclusive; a null isSendEnabled counts as false.
 */
package app.chat2

class MessageLengthValidator(
    private val viewModel: ChatThreadViewModel,
    private val messageLength: Int,
) {
    suspend fun validate() {
        val isMessageValid =
            if ((viewModel.isSendEnabled.value as Boolean?) == true) messageLength in 5..5000
            else false
        viewModel.isLengthValid.emit(isMessageValid)
    }
}
