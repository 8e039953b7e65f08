package app.chat2

import android.net.Uri
import android.os.Environment
import com.branelor.chat.ui.MessagesThreadFragment

/**
 * A file picked for a message (checked by [validateAttachmentFile]): its content is read from [uri] and handed,
 * under its display name, to the upload of the thread's attachments ([resolveDisplayNameLoader]).
 */
suspend fun attachmentStreamLoader(fragment: MessagesThreadFragment, uri: Uri) {
    val stream = fragment.requireContext().contentResolver.openInputStream(uri) ?: return
    resolveDisplayNameLoader(fragment, stream, uri)
}

/** Where an attachment's file is written before it is uploaded: the app's own downloads folder. */
fun getDownloadDirectory(fragment: MessagesThreadFragment): String {
    val context = fragment.requireContext()
    return (context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir).absolutePath
}
