package app.attachments.ui

import com.branelor.chat.ui.attachments.MessagesThreadAttachmentsFragment
import com.branelor.attachments.ui.models.AttachmentUI
import app.coroutine2.PagingData

suspend fun adapterSubmitCollector(
    fragment: MessagesThreadAttachmentsFragment,
    value: PagingData<AttachmentUI>
) {
    fragment.adapter.submitData(value)
}
