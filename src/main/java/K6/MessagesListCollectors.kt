package K6

import android.view.View
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemBinding
import app.chat.models.ChatUI
import com.branelor.chat.ui.MessagesListFragment
import com.branelor.core.ui.customviews.SectionMaterialToolbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** The messages list's subtitle: the class's name (ChatThreadsViewModel.roomName) on the toolbar. */
class RoomSubtitleCoroutine(
    private val binding: ListItemBinding,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val fragment: MessagesListFragment
) : suspend (String) -> Unit {
    override suspend fun invoke(subtitle: String) {
        (binding.thumbnailView as SectionMaterialToolbar).subtitle = subtitle
    }
}

/** The messages list's pages (ChatThreadsViewModel.pageFlow) handed to its adapter. */
class PageCollector(
    private val fragment: MessagesListFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (PagingData<ChatUI>) -> Unit {
    override suspend fun invoke(page: PagingData<ChatUI>) {
        fragment.adapter.submitData(page)
    }
}

/**
 * The messages list's load states: the progress while the first page loads; once loaded, the "no messages" text
 * and the invitation to write one when the class has no threads.
 */
class LoadStateCoroutine(
    private val binding: ListItemBinding,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val fragment: MessagesListFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.adapter.loadStateFlow.collect { states ->
            val empty = states.refresh is LoadState.NotLoading && fragment.adapter.itemCount == 0
            // The list's views under the binding's field names (variant 6): no-messages text, create-message text, progress
            binding.timestampView.visibility = if (empty) View.VISIBLE else View.GONE
            binding.captionView.visibility = if (empty) View.VISIBLE else View.GONE
            binding.flaggedIconView.visibility = if (states.refresh is LoadState.Loading) View.VISIBLE else View.GONE
        }
    }
}

/**
 * Keeps the newest thread in sight: when pages change while the list shows its top, it goes back to the top
 * (a thread with a new message moves up there).
 */
class ScrollToTopCoroutine(
    private val fragment: MessagesListFragment,
    private val layoutManager: LinearLayoutManager,
    private val binding: ListItemBinding,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.adapter.onPagesUpdatedFlow.collect {
            if (layoutManager.findFirstVisibleItemPosition() <= 0) {
                (binding.attachmentData as RecyclerView).scrollToPosition(0)
            }
        }
    }
}

/**
 * The messages list's key (ChatThreadsViewModel.uiState: the signed-in user, the ward and the class): when it
 * changes, the list loads its threads again.
 */
class UiStateCollector(
    private val fragment: MessagesListFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.adapter.refresh()
    }
}
