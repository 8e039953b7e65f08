/*
 * Collects message pages; collectLatest cancels an unfinished submit when a newer PagingData
 * arrives.
 */
package app.chat2

import com.branelor.chat.ui.MessagesThreadFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun MessagesThreadFragment.messagesCollectCoroutine() {
    viewModel.loadMessagesPage().collectLatest { pagingData ->
        messagesThreadSyncCoroutine(pagingData)
    }
}
