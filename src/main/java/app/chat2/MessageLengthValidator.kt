package app.chat2

class MessageLengthValidator(
    private val viewModel: ChatThreadViewModel,
    private val messageLength: Int,
) {
    suspend fun validate() {
        val isMessageValid =
            if (Sf.o_2.w(viewModel.isSendEnabled.d() as Boolean?)) messageLength in 5..5000
            else false
        viewModel.isLengthValid.emit(isMessageValid)
    }
}
