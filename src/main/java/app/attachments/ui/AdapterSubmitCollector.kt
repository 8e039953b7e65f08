/*
 * Feeds one PagingData snapshot to the fragment's adapter; submitData suspends, so callers run it
 * from a collecting coroutine.
 */
package app.attachments.ui

import com.branelor.chat.ui.attachments.MessagesThreadAttachmentsFragment
import com.branelor.attachments.ui.models.AttachmentUI
import androidx.paging.PagingData

suspend fun adapterSubmitCollector(
    fragment: MessagesThreadAttachmentsFragment,
    value: PagingData<AttachmentUI>
) {
    fragment.adapter.submitData(value)
}
