package app.settings

private suspend fun logInCoroutine(viewModel: MainViewModel) {

    viewModel.logoutUserUseCase.execute()
    viewModel.classesRepository.refresh()
    viewModel.clearInfoDataUseCase.clear()
}
