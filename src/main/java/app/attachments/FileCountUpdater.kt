/*
 * Sets fileLimitReached in the button state by counting the attachments whose parsed mime type
 * maps to AttachmentType.FILE.
 */
package app.attachments

import com.branelor.attachments.provider.domain.models.Attachment
import app.files.download.FileType as MimeType
import model.AttachmentType

internal class FileCountUpdater(
    private val viewModel: AttachmentsViewModel,
    private val list: ArrayList<Attachment>?,
) {
    suspend fun update() {
        // This is an exact match: with maxFiles 3, two files give false and three give true. A
        // null list gives false.
        viewModel.buttonStateFlow.value =
            viewModel.buttonState.value.copy(
                fileLimitReached = list?.filter { attachment ->
                    AttachmentType.toAttachmentType(MimeType.parse(attachment.mimeType)) == AttachmentType.FILE
                }?.size == viewModel.maxFiles
            )
    }
}
