/*
 * Collects the view model's selectedThread and rebuilds the header for each thread with a fresh
 * ThreadHeaderUpdater. collectLatest cancels an update that is still running when a newer thread
 * arrives.
 */
package app.chat2

import app.ui.screens.ChatThreadBinding
import com.branelor.chat.ui.MessagesThreadFragment
import kotlinx.coroutines.flow.collectLatest

class MessagesCollector(
    private val binding: ChatThreadBinding,
    private val fragment: MessagesThreadFragment
) {
    suspend fun collect() {
        
        fragment.viewModel.selectedThread.collectLatest { thread ->
            
            ThreadHeaderUpdater(null, binding, fragment).invoke(thread, null)
        }
    }
}
