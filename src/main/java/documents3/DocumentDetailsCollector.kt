/*
 * Renders each document detail emitted by the fragment's view model onto the screen; collectLatest
 * cancels an unfinished update when a newer value arrives.
 */
package documents3

import app.binding.ScreenBinding
import com.branelor.materials.documents.ui.DocumentDetailsFragment
import kotlinx.coroutines.flow.collectLatest

class DocumentDetailsCollector(
    private val binding: ScreenBinding,
    private val fragment: DocumentDetailsFragment
) {
    suspend fun collect() {
        fragment.documentDetailViewModel.documentDetailFlow
            .collectLatest {
                DocumentDetailsUiUpdater(binding, fragment).update(it)
            }
    }
}
