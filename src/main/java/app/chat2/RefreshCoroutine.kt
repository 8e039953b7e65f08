package app.chat2

class RefreshCoroutine(private val viewModel: MessagesThreadViewModel) {

    suspend operator fun invoke() {
        viewModel.refreshFlow.emit(AppLocaleReceived)
    }
}
