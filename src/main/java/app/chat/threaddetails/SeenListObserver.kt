/*
 * Collects the view model's threadItems flow with collectLatest and feeds each list to
 * SeenListUpdater, which fills the seen adapter and toggles its card. The scope parameter is
 * unused.
 */
package app.chat.threaddetails

import app.binding.views.RecordAudioBinding
import com.branelor.chat.ui.messageinfo.MessagesThreadDetailsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class SeenListObserver(
    val binding: RecordAudioBinding,
    val fragment: MessagesThreadDetailsFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val threadItems = fragment.viewModel.threadItems

        val flowCollector = SeenListUpdater(binding, fragment)

        threadItems.collectLatest(flowCollector)
    }
}
