/*
 * Writes an incoming attachment stream to a file under outputDir, registers it with
 * uploadAttachmentUseCase, uploads the bytes to the returned presigned URL, then adds the result
 * to the view model. Each step returns silently on failure, so a rejected path, record or upload
 * adds nothing.
 */
package app.chat2

import android.webkit.MimeTypeMap
import app.files.download.FileType
import app.serialization.ResultUtils
import com.branelor.attachments.provider.domain.models.Attachment
import com.branelor.attachments.ui.models.AttachmentUI
import java.io.File
import java.io.InputStream

suspend fun ChatThreadViewModel.attachmentDownloadCoroutine(
    fileName: String,
    inputStream: InputStream?,
    outputDir: String
) {
    val file = File("$outputDir/$fileName")
    // Canonical paths resolve '..' and links, so a fileName such as '../x' lands outside outputDir
    // and the function returns before anything is created or uploaded.
    if (!isInsideDir(File("$outputDir/"), file)) return

    val placeholder = Attachment(fileName = fileName, mimeType = getMimeType(fileName))
    val result = uploadAttachmentUseCase("chat_threads", placeholder)
    if (!ResultUtils.isSuccess(result)) return

    // Runs only after the record call succeeded; use closes both streams even if copyTo throws.
    inputStream?.use { input ->
        file.outputStream().use { output -> input.copyTo(output) }
    }

    val presignedUrl = (result.lazyValue.value as Attachment).presignedUrl
    val awsResult = uploadFileToAWSUseCase(presignedUrl, file, getMimeType(fileName))
    if (!ResultUtils.isSuccess(awsResult)) return

    val uploaded = (result.lazyValue.value as Attachment)
    addAttachment(
        AttachmentUI(
            uploaded.id,
            uploaded.fileName,
            uploaded.publicUrl,
            uploaded.mimeType,
            "",
            "",
            uploaded.isFlagged,
            uploaded.thumbnail,
            uploaded.altText
        )
    )
    selectThread("")
}

/** The MIME type of a file by its name's extension (as MessagesThreadViewModel.getMimeType). */
private fun getMimeType(fileName: String): String =
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substringAfterLast('.'))
        ?: FileType.mimeTypeOf(fileName.substringAfterLast('.'))
        ?: "application/octet-stream"

private fun isInsideDir(dir: File, file: File): Boolean {
    val basePath = dir.canonicalPath
    // Appending the separator stops a sibling such as '/data/out2' from matching the base
    // '/data/out'.
    val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
    return file.canonicalPath.startsWith(prefix)
}
