/*
 * Collects the view model's isSearchOpen flow with collectLatest and passes each Boolean to
 * SentExpandUpdater, so the sent list and its arrow follow that state. The scope parameter is
 * unused.
 */
package app.chat.threaddetails

import app.binding.views.RecordAudioBinding
import com.branelor.chat.ui.messageinfo.MessagesThreadDetailsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class SentExpandObserver(
    val binding: RecordAudioBinding,
    val fragment: MessagesThreadDetailsFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val isSearchOpen = fragment.viewModel.isSearchOpen

        val flowCollector = SentExpandUpdater(binding, fragment)

        isSearchOpen.collectLatest(flowCollector)
    }
}
