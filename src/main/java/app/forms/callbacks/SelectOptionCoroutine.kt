package app.forms.callbacks

import kotlinx.coroutines.CoroutineScope

/**
 * The "accept" button of a forms v2 e-signature question (ActionClickListener case 5): opens the e-signature
 * disclosure agreement for question [questionId] at [position]; its result ("Approved") comes back to the details
 * screen (AppController case 0).
 */
class SelectOptionCoroutine(
    private val viewModel: FormV2DetailsViewModel,
    private val questionId: Int,
    private val position: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.navigate(
            ActionFormV2DetailsFragmentToESignatureDisclosureAgreementFragment(
                viewModel.form, questionId.toString(), position.toString()
            )
        )
    }
}
