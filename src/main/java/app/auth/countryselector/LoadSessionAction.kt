/*
 * Runs the view model's logout-and-clear-data use case when invoked as a coroutine block.
 */
package app.auth.countryselector

import kotlinx.coroutines.CoroutineScope

internal class LoadSessionAction(private val viewModel: LoginViewModel2) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.logoutAndClearDataUseCase()
    }
}
