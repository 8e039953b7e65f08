/*
 * Sets termsState to true only when LoginAccessResolver, resolved in the application scope,
 * returns a DataResultSuccess; any other result leaves it unchanged.
 */
package app.auth.countryselector

internal suspend fun initRoomsCoroutine(viewModel: LoginViewModel) {
    if (app.login.LoginAccessResolver(viewModel.initRoomsUseCase).resolve(viewModel.applicationScope) is app.core.base.DataResultSuccess<*>) viewModel.termsState.value = true
}
