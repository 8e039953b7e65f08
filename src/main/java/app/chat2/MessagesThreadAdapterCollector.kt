/*
 * Collects the fragment's adapter load states with collectLatest, so a new state cancels any
 * WlpVisibilityCollector update still running for the previous one.
 */
package app.chat2

import app.ui.screens.ChatThreadBinding
import com.branelor.chat.ui.MessagesThreadFragment
import kotlinx.coroutines.flow.collectLatest

class MessagesThreadAdapterCollector(
    private val fragment: MessagesThreadFragment,
    private val viewModel: ChatThreadBinding
) {
    suspend fun collect() {
        fragment.messagesThreadAdapter.loadStateFlow.collectLatest { WlpVisibilityCollector(viewModel).update(it) }
    }
}
