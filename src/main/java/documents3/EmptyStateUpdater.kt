/*
 * When true arrives, fades in the empty-results text and fades out the document list; false does
 * the reverse, so exactly one shows.
 */
package documents3

import app.binding.FormQuestionSingleSelectItemBinding
import app.ui.setVisibleWithFade
import kotlinx.coroutines.flow.FlowCollector

class EmptyStateUpdater(
    private val binding: FormQuestionSingleSelectItemBinding,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        binding.txtEmptyResults.setVisibleWithFade(value)
        binding.rvDocumentsList.setVisibleWithFade(!value)
    }
}
