/*
 * Receives each PagingData from the messages pager and submits it to the fragment's adapter. When
 * the fragment's arguments carry a chatThreadId, it then launches UnitMarker in the view model
 * scope. After that, it may scroll back to the top if a failed message is waiting.
 */
package app.chat2

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemBinding
import com.branelor.chat.ui.MessagesListFragment
import kotlinx.coroutines.launch

class ThreadLoadCoroutine(
    private val fragment: MessagesListFragment,
    private val layoutManager: LinearLayoutManager,
    private val binding: ListItemBinding
) : suspend (PagingData<Any>) -> Unit {
    override suspend fun invoke(value: PagingData<Any>) {
        val adapter = fragment.adapter
        adapter.submitData(value)
        val chatViewModel = fragment.messagesViewModel
        // These are read before the arguments are nulled below, so on later emissions both are
        // null and no launch happens.
        val chatThreadId = fragment.arguments?.getString("chatThreadId")
        val invoker = fragment.arguments?.getString("ui_source")
        chatThreadId?.let {
            chatViewModel.viewModelScope.launch(block = UnitMarker(chatViewModel, it, invoker))
        }
        // The thread is opened only once; the launch arguments are dropped afterwards
        fragment.arguments?.clear()
        fragment.arguments = null
        if (fragment.pendingScrollToFailedMessage) {
            // Returns -1 when no item is fully visible, which also passes the check below.
            val pos = layoutManager.findFirstCompletelyVisibleItemPosition()
            // For example, position 2 means the list sits near the top, so a scroll to 0 is
            // posted, while position 10 leaves the list where it is.
            if (pos <= 3) {
                (binding.attachmentData as RecyclerView).post {
                    (binding.attachmentData as RecyclerView).scrollToPosition(0)
                }
            }
        }
    }
}
