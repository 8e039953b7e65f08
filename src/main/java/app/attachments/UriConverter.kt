/*
 * Turns each picked uri into an ImageEdit, copying the photos one after another on the io
 * dispatcher, and then hands the whole list to the dialog once.
 */
package app.attachments

import android.net.Uri
import com.branelor.attachments.AttachmentsBottomSheetDialog
import app.ui.PhotoCopyTask
import app.imageeditor.ImageEdit
import common.isCurrentIndex
import kotlinx.coroutines.withContext

internal class UriConverter(
    private val uris: List<Uri>?,
    private val dialog: AttachmentsBottomSheetDialog,
) {
    suspend fun convert() {
        val uriList = mutableListOf<ImageEdit>()
        // uris!! throws when the list is null. An empty list produces no callback.
        for ((index, uri) in uris!!.withIndex()) {
            val isCurrent = index.isCurrentIndex()
            val imageCopy = dialog.requireContext().let {
                withContext(dialog.dispatcherProvider.io) { PhotoCopyTask(it, uri).execute() }
            }
            uriList += ImageEdit(
                uri = uri,
                imageDescription = "",
                selected = isCurrent,
                imageFile = imageCopy
            )
        }
        // The callback fires only after every copy has finished.
        if (uriList.isNotEmpty()) dialog.onUrisConverted(uriList)
    }
}
