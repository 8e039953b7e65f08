/*
 * Collects the view model's isMenuOpen flow with collectLatest and passes each Boolean to
 * SeenExpandUpdater, so the seen list and its arrow follow that state. The scope parameter is
 * unused.
 */
package app.chat.threaddetails

import app.binding.views.RecordAudioBinding
import com.branelor.chat.ui.messageinfo.MessagesThreadDetailsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class SeenExpandObserver(
    val binding: RecordAudioBinding,
    val fragment: MessagesThreadDetailsFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val isMenuOpen = fragment.viewModel.isMenuOpen

        val flowCollector = SeenExpandUpdater(binding, fragment)

        isMenuOpen.collectLatest(flowCollector)
    }
}
