package app.chat2

import androidx.paging.CombinedLoadStates
import app.binding.ListItemBinding
import com.branelor.chat.ui.MessagesListFragment

/** The messages list's load states as they change (AdapterFlowCollector): its empty texts and progress follow them. */
class AdapterUpdateHandler(
    private val binding: ListItemBinding,
    private val fragment: MessagesListFragment,
) : suspend (CombinedLoadStates) -> Unit {
    override suspend fun invoke(states: CombinedLoadStates) {
        messagesVisibilityCoroutine(states, binding, fragment)
    }
}
