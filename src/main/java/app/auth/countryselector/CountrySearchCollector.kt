/*
 * Sends an auth code with the view model's authCodeSender, passing the password value or an empty
 * string, and hands the result to kind-1 handlers.
 */
package app.auth.countryselector

import common.FamilyPortalSections

internal class CountrySearchCollector(
    private val viewModel: LoginViewModel
) {
    suspend fun search() {
        val resource = viewModel.authCodeSender.send(viewModel.password.value ?: "")
        FamilyPortalSections.handleResult(
            resource, AuthViewModelCallback(viewModel, 1), ResultUtils(
                viewModel, 1
            )
        )
    }
}
