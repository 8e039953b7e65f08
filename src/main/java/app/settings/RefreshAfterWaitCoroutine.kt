/*
 * Calls H on the logout use case, resets the classes repository, then clears info data.
 */
package app.settings

internal suspend fun logInCoroutine(viewModel: MainViewModel) {

    viewModel.logoutUserUseCase.H()
    viewModel.classesRepository.reset()
    viewModel.clearInfoDataUseCase.clear()
}
