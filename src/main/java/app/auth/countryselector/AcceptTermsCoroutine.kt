package app.auth.countryselector

import app.extensions.handle

import kotlinx.coroutines.launch

internal suspend fun acceptTermsCoroutine(viewModel: LoginViewModel) {
    viewModel.acceptTermsOfUseUseCase.acceptTerms().handle(
        success = {
            viewModel.applicationScope.launch { initRoomsCoroutine(viewModel) }
        },
        error = {
            viewModel.setLoading(false)
        }
    )
}
