/*
 * Collects the view model's selectedMessage flow with collectLatest and hands each value to
 * ItemBindingUpdater. A newer message cancels an update that is still running. The scope parameter
 * is unused.
 */
package app.chat.threaddetails

import app.binding.views.RecordAudioBinding
import com.branelor.chat.ui.messageinfo.MessagesThreadDetailsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ItemStateObserver(
    val binding: RecordAudioBinding,
    val fragment: MessagesThreadDetailsFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val selectedMessage = fragment.viewModel.selectedMessage

        val flowCollector = ItemBindingUpdater(binding, fragment)

        selectedMessage.collectLatest(flowCollector)
    }
}
