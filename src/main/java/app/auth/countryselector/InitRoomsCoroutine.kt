package app.auth.countryselector

internal suspend fun initRoomsCoroutine(viewModel: LoginViewModel) {
    viewModel.initRoomsUseCase.loginAccessResolver()
}
