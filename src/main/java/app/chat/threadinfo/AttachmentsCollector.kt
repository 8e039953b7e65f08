/*
 * Feeds each PagingData from the view model's paging flow to AttachmentsLoader, cancelling an
 * unfinished submit when newer data arrives.
 */
package app.chat.threadinfo

import com.branelor.chat.ui.threadinfo.ThreadInfoFragment
import kotlinx.coroutines.flow.collectLatest

object AttachmentsCollector {

    suspend fun collect(frag: ThreadInfoFragment) {
        frag.viewModel.pagingFlow.collectLatest { data ->
            AttachmentsLoader.load(frag, data)
        }
    }
}
