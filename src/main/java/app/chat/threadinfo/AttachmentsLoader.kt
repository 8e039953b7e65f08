/*
 * Submits paging data to the fragment's attachments adapter as AttachmentUI items.
 */
package app.chat.threadinfo

import androidx.paging.PagingData
import com.branelor.chat.ui.threadinfo.ThreadInfoFragment

object AttachmentsLoader {

    suspend fun load(frag: ThreadInfoFragment, data: PagingData<Any>) {
        // Generic types are erased, so this cast never fails here; a wrong element type shows up
        // only when the adapter reads items.
        @Suppress("UNCHECKED_CAST")
        frag.attachmentsAdapter.submitData(data as PagingData<com.branelor.attachments.ui.models.AttachmentUI>)
    }
}
