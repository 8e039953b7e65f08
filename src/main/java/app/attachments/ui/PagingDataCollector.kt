/*
 * Passes each paging snapshot from the view model to the adapter; collectLatest cancels the
 * still-suspended submitData when a newer snapshot arrives.
 */
package app.attachments.ui

import com.branelor.chat.ui.attachments.MessagesThreadAttachmentsFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun pagingDataCollector(fragment: MessagesThreadAttachmentsFragment) {
    fragment.viewModel.pagingData.collectLatest {
        @Suppress("UNCHECKED_CAST")
        adapterSubmitCollector(fragment, it as androidx.paging.PagingData<com.branelor.attachments.ui.models.AttachmentUI>)
    }
}
