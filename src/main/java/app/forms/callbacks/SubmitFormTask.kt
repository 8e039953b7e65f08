package app.forms.callbacks

import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine the submit button starts (FormClickListener launches it in the view model's scope): submits the
 * form's answers ([FormV2DetailsViewModel.submitAnswers]).
 */
class SubmitFormCoroutine(
    private val viewModel: FormV2DetailsViewModel,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.submitAnswers()
    }
}
