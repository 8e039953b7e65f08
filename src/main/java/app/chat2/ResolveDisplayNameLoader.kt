/*
 * Names a picked attachment and starts its download into the app's downloads folder on the view
 * model's scope.
 */
package app.chat2

import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.viewModelScope
import com.branelor.chat.ui.MessagesThreadFragment
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.launch

suspend fun resolveDisplayNameLoader(fragment: MessagesThreadFragment, stream: InputStream, uri: Uri?) {
    val vm = fragment.viewModel
    val downloadDir = getDownloadDirectory(fragment)
    // Reads the provider's DISPLAY_NAME column from the first row; a null cursor leaves filename
    // null.
    var filename: String? = fragment.requireContext().contentResolver.query(uri!!, null, null, null, null)?.use {
        val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        it.moveToFirst()
        it.getString(nameIndex)
    }
    // Fallback uses the path's last segment, e.g. path /docs/report.pdf gives report.pdf; a URI
    // with no path gives an empty name.
    if (filename == null) {
        filename = uri.path?.let { File(it).name } ?: ""
    }
    vm.viewModelScope.launch {
        vm.attachmentDownloadCoroutine(filename!!, stream, downloadDir)
    }
}

/** Where an attachment's file is written before it is uploaded: the app's own downloads folder. */
fun getDownloadDirectory(fragment: MessagesThreadFragment): String {
    val context = fragment.requireContext()
    // getExternalFilesDir returns null when shared storage is unavailable, so the internal
    // filesDir is used instead.
    return (context.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir).absolutePath
}
