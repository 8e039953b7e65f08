package app.chat2

suspend fun initializeWardsCollector(viewModel: ClassesViewModel, updateLambda: suspend (ChatCallbacks, (ProcessingCoroutineBase) -> Unit) -> Unit, chatCallbacks: ChatCallbacks) {
    viewModel.mutex.lock()
    try {
        val initWards = chatCallbacks as InitializeWardsList
        updateLambda(initWards, viewModel::emit)
    } finally {
        viewModel.mutex.unlock()
    }
}
