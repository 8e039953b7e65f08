/*
 * Runs the logout-and-clear use case, then posts ClassesUiState(Unit, false) to the error state.
 */
package app.auth.countryselector

import app.chat.model2.ClassesUiState

internal suspend fun logoutCoroutine(viewModel: LoginViewModel) {
    viewModel.logoutAndClearDataUseCase.execute()
    viewModel._errorState.value = ClassesUiState(Unit, false)
}
