/*
 * Resets the password for the given username through the view model's passwordResetter and hands
 * the result to kind-2 handlers.
 */
package app.auth.countryselector

import common.FamilyPortalSections

internal class InputCheckCollector(
    private val viewModel: LoginViewModel,
    private val username: String
) {
    suspend fun check() {
        val resource = viewModel.passwordResetter.reset(username)
        FamilyPortalSections.handleResult(
            resource, AuthViewModelCallback(viewModel, 2),
            ResultUtils(
                viewModel, 2
            )
        )
    }
}
