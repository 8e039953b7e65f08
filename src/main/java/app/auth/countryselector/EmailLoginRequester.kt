/*
 * Emits the given email, paired with a false flag, on the view model's email event stream.
 */
package app.auth.countryselector

import app.chat.model2.ClassesUiState

class EmailLoginRequester(
    private val viewModel: LoginViewModel2,
    private val email: String,
) {
    suspend operator fun invoke() {
        viewModel.emailEvents.emit(ClassesUiState(email, false))
    }
}
