package app.notificationcenter

import com.branelor.attachments.provider.domain.models.Attachment
import com.branelor.attachments.ui.models.AttachmentUI
import javax.inject.Inject

/** Maps stored attachments to the attachment rows screens show (classwork, message threads). */
class AttachmentMapper @Inject constructor() {
    constructor(variant: Int) : this() // the release build's variant ints (ProviderFactory: Toggle(12), Toggle(false))
    constructor(flag: Boolean) : this()

    fun mapAttachment(attachment: Attachment): AttachmentUI =
        AttachmentUI(
            id = attachment.id,
            fileName = attachment.fileName,
            url = attachment.publicUrl,
            mimeType = attachment.mimeType,
            fileSize = attachment.fileSize.toString(),
            isFlagged = attachment.isFlagged,
            thumbnail = attachment.thumbnail,
            altText = attachment.altText
        )
}
