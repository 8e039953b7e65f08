package app.forms.callbacks

import kotlinx.coroutines.CoroutineScope

/** The block StaffClickListener launches once a file is removed from a file upload answer: the question at [position] is posted. */
class LoadOptionsCoroutine(
    private val viewModel: FormV2DetailsViewModel,
    private val position: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadOptionsCoroutine(position)
}
