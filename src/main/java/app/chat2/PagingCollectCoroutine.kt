/*
 * Builds a paged stream of messages for the messages list and hands each emitted PagingData to
 * ThreadLoadCoroutine. The Pager loads pages of 20 from the view model's paging source, with
 * MessagesRemoteMediator working over the chat REST client. Each PagingData is mapped through
 * mapMessages and cached in the view model scope.
 */
package app.chat2

import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ListItemBinding
import app.chat.paging.MessagesRemoteMediator
import com.branelor.chat.ui.MessagesListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

class PagingCollectCoroutine(
    private val fragment: MessagesListFragment,
    private val layoutManager: LinearLayoutManager,
    private val binding: ListItemBinding
) : suspend (CoroutineScope) -> Unit {
    @OptIn(ExperimentalPagingApi::class)
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.messagesViewModel
        val flow = Pager(
            config = PagingConfig(pageSize = 20),
            remoteMediator = MessagesRemoteMediator(viewModel.chatRestClient),
            pagingSourceFactory = { viewModel.messagesPagingSource() },
        )
            .flow
            .map { pagingData -> viewModel.mapMessages(pagingData) }
            .cachedIn(viewModel.viewModelScope)
        // collectLatest cancels a running ThreadLoadCoroutine when newer PagingData arrives, so
        // only the latest data is worked through to the end.
        flow.collectLatest(
            ThreadLoadCoroutine(
                fragment = fragment,
                layoutManager = layoutManager,
                binding = binding
            )
        )
    }
}
