/*
 * Passes each recording state from the fragment's view model to RecordingStateCollector,
 * abandoning unfinished handling once a newer state arrives.
 */
package app.chat2

import com.branelor.chat.ui.RecordAudioMessageFragment
import kotlinx.coroutines.flow.collectLatest

class RecordAudioStateCollector(
    private val fragment: RecordAudioMessageFragment
) {
    suspend fun collect() {
        fragment.viewModel.recordingFlow.collectLatest(RecordingStateCollector(fragment))
    }
}
