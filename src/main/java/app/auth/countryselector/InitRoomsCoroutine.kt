package app.auth.countryselector

internal suspend fun initRoomsCoroutine(viewModel: LoginViewModel) {
    app.login.LoginAccessResolver(viewModel.initRoomsUseCase).resolve(viewModel.applicationScope)
}
