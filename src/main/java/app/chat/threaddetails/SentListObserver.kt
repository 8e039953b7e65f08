/*
 * Collects the view model's mediaItems flow with collectLatest and feeds each list to
 * SentListUpdater, which fills the second adapter and toggles the sent card. The scope parameter
 * is unused.
 */
package app.chat.threaddetails

import app.binding.views.RecordAudioBinding
import com.branelor.chat.ui.messageinfo.MessagesThreadDetailsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class SentListObserver(
    val binding: RecordAudioBinding,
    val fragment: MessagesThreadDetailsFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val mediaItems = fragment.viewModel.mediaItems

        val flowCollector = SentListUpdater(binding, fragment)

        mediaItems.collectLatest(flowCollector)
    }
}
