/*
 * Decides whether a session may proceed by checking whether an authenticated user exists.
 */
package app.main

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class SessionStateCollector(
    private val sessionState: SessionViewModel.SessionState,
    private val viewModel: MainViewModel
) {

    suspend operator fun invoke(): Boolean {
        // With the session setting disabled, no user lookup is made.
        if (!sessionState.settings.enabled) {
            return true
        }
        // Waits for the first authenticated-user result
        return viewModel.getAuthUserUseCase.execute()
            .map { (it as? Cache.Success)?.data }
            .map { it != null }
            .first()
    }

}
