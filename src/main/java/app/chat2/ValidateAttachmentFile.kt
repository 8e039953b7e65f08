/*
 * Checks a picked file's type and size, shows a failure snackbar when it is rejected, and
 * otherwise streams its content on the IO dispatcher into the attachment download path.
 */
package app.chat2

import android.webkit.MimeTypeMap
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import app.ui.screens.ChatThreadBinding
import app.ui.showStatusSnackbarWithAction
import app.extensions.orZero
import app.files.download.FileType
import com.branelor.chippewahillsmi.R
import com.branelor.chat.ui.MessagesThreadFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun validateAttachmentFile(file: File?, fragment: MessagesThreadFragment, binding: ChatThreadBinding) {
    file?.let { nonNullFile ->
        val fileUri = nonNullFile.toUri()
        // The extension comes from the resolver's MIME type, else from the URI text, e.g.
        // .../photo.jpg gives jpg.
        val fileExtension = fragment.requireContext().contentResolver.getType(fileUri)?.let { type ->
            MimeTypeMap.getSingleton().getExtensionFromMimeType(type)
        } ?: MimeTypeMap.getFileExtensionFromUrl(fileUri.toString())

        if (!FileType.isSupported(fileExtension)) {
            binding.root.showStatusSnackbarWithAction(
                messageRes = R.string.file_type_not_supported,
                isFailure = true
            )
            // Stops here so unsupported files are never measured or read.
            return@let
        }

        val fileDescriptor =
            fragment.requireContext().contentResolver.openAssetFileDescriptor(fileUri, "r")
        // A null descriptor gives 0 bytes, which passes the size limit below.
        val fileSize = fileDescriptor?.length.orZero()
        fileDescriptor?.close()

        // Files larger than 200,000,000 bytes are rejected
        if (fileSize > 200_000_000L) {
            // E.g. 250,000,000 bytes lands here; exactly 200,000,000 is still accepted.
            binding.root.showStatusSnackbarWithAction(
                messageRes = R.string.file_too_large,
                isFailure = true
            )
        } else {
            // lifecycleScope cancels the read when the fragment's lifecycle ends.
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                attachmentStreamLoader(fragment, fileUri)
            }
        }
    }
}

/**
 * A file picked for a message (checked by [validateAttachmentFile]): its content is read from [uri] and handed,
 * under its display name, to the upload of the thread's attachments ([resolveDisplayNameLoader]).
 */
suspend fun attachmentStreamLoader(fragment: MessagesThreadFragment, uri: android.net.Uri) {
    // If the provider returns no stream, the load ends silently.
    val stream = fragment.requireContext().contentResolver.openInputStream(uri) ?: return
    resolveDisplayNameLoader(fragment, stream, uri)
}
