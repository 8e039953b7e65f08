/*
 * Feeds each load state from the fragment's adapter to an AdapterUpdateHandler; collectLatest
 * cancels unfinished handling when a newer state arrives.
 */
package app.chat2

import com.branelor.chat.ui.MessagesListFragment
import app.binding.ListItemBinding
import kotlinx.coroutines.flow.collectLatest

class AdapterFlowCollector(
    private val label: ListItemBinding,
    private val fragment: MessagesListFragment
) {

    suspend fun run() {
        val adapter = fragment.adapter
        adapter.loadStateFlow.collectLatest(AdapterUpdateHandler(label, fragment))
    }
}
