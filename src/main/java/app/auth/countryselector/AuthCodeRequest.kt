/*
 * Asks the view model's auth repository for a session for one country code and phone number, then
 * passes the result to FamilyPortalSections.handleResult with kind-0 handlers.
 */
package app.auth.countryselector

import app.model2.AuthInfo
import common.FamilyPortalSections

internal class AuthCodeRequest(private val viewModel: LoginViewModel, private val countryCode: String, private val phoneNumber: String) {
    suspend fun request() {
        val authInfo = AuthInfo(countryCode, phoneNumber)
        val loginType = viewModel.loginType
        val resource = viewModel.authRepository.loadSession(authInfo, loginType)
        FamilyPortalSections.handleResult(
            resource, AuthViewModelCallback(viewModel, 0), ResultUtils(
                viewModel, 0
            )
        )
    }
}
