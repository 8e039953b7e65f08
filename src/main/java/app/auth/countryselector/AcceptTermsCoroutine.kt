/*
 * Passes the terms-acceptance result to ResultUtils.handle with two branches: one launches
 * initRoomsCoroutine in the application scope, the other clears the loading flag.
 */
package app.auth.countryselector

import app.serialization.ResultUtils

import kotlinx.coroutines.launch

internal suspend fun acceptTermsCoroutine(viewModel: LoginViewModel) {
    ResultUtils.handle(viewModel.acceptTermsOfUseUseCase.execute(),
        {
            viewModel.applicationScope.launch { initRoomsCoroutine(viewModel) }
        },
        {
            viewModel.setLoading(false)
        }
    )
}
