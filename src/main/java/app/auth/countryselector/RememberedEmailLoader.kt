package app.auth.countryselector

import app.auth.AuthRepository

class RememberedEmailLoader(
    private val viewModel: LoginViewModel2,
) {
    suspend operator fun invoke(): Any? {
        return (viewModel.getRememberedUsernameUseCase.repositoryProvider.instance as AuthRepository)
            .localDataSource.dataStore.read("remembered_email")
    }
}
