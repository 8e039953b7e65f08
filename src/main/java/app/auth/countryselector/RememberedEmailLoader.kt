/*
 * Suspends until the remembered-username flow yields its first value, then returns that value.
 */
package app.auth.countryselector

import kotlinx.coroutines.flow.first

class RememberedEmailLoader(
    private val viewModel: LoginViewModel2,
) {
    suspend operator fun invoke(): Any? {
        return viewModel.getRememberedUsernameUseCase().first()
    }
}
