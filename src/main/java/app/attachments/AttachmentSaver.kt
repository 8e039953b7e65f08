/*
 * Saves one picked item as an attachment, and the view model's auth token decides how. When the
 * token equals "forms_attachments", the item's bytes are written under folder/fileName and a
 * not-yet-uploaded Attachment record is added to the view model. Otherwise the work goes to one of
 * the view model's upload methods, chosen by the item's type.
 */
package app.attachments

import android.graphics.BitmapFactory
import android.support.v4.media.session.h0
import com.branelor.attachments.provider.domain.models.Attachment
import app.imageeditor.ImageEdit
import java.io.InputStream

internal class AttachmentSaver(
    private val service: AttachmentsViewModel,
    private val value: Any?,
    private val stream: InputStream?,
    private val folder: String,
    private val fileName: String,
    private val size: Long?,
) {
    suspend fun save() {
        // This runs before either branch, so every call raises pendingUploads by one, even when
        // value matches no type below.
        service.pendingUploads += 1
        val isFormsAttachmentsAuthToken =
            service.authToken.value == "forms_attachments"
        if (isFormsAttachmentsAuthToken) {
            when (value) {
                is ImageEdit -> {
                    val description = value.imageDescription
                    if (stream != null) {
                        // This is skipped when stream is null, but the Attachment is still
                        // recorded below.
                        android.graphics.BitmapFactory.decodeStream(stream)
                            .h0(fileName, folder)
                    }
                    val mimeType = AttachmentsViewModel.getMimeType(fileName)
                    // size!! throws if size is null, so this path needs a known size.
                    service.addAttachment(
                        Attachment(
                            mimeType = mimeType,
                            filePath = folder,
                            fileName = fileName,
                            description = description,
                            isUploaded = false,
                            fileSize = size!!
                        )
                    )
                }

                is DocumentItem -> {
                    stream?.let {
                        AttachmentsViewModel.copyStreamToFile(
                            it,
                            dst = "$folder/$fileName"
                        )
                    }
                    val mimeType = AttachmentsViewModel.getMimeType(fileName)
                    service.addAttachment(
                        Attachment(
                            mimeType = mimeType,
                            filePath = folder,
                            fileName = fileName,
                            isUploaded = false,
                            fileSize = size!!
                        )
                    )
                }
            }
            // Returning here keeps the upload branch below from running for this token. A LinkItem
            // matches no branch here, so only the counter changes.
            return
        }

        when (value) {
            is ImageEdit -> {
                val description = value.imageDescription
                service.uploadBitmapAttachment(stream, folder, fileName, description)
            }

            is LinkItem -> {
                service.uploadAttachmentOnly(fileName)
            }

            is DocumentItem -> {
                service.uploadFileWithCopy(stream, folder, fileName)
            }
        }
    }
}
