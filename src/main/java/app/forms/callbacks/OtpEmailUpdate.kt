package app.forms.callbacks

import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the e-mail a form's signer validated (the e-mail validation screen's result) in the form's view model, so the
 * answers are sent with it.
 */
class OtpEmailUpdate(
    private val viewModel: FormV2DetailsViewModel,
    private val email: String,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.otpEmail = email
    }
}
