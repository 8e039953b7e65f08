/*
 * Wraps one picked uri in a selected ImageEdit with an empty description and passes it to the
 * dialog as a one-item list. The photo copy runs on the dialog's io dispatcher and finishes before
 * the callback. A null uri does nothing.
 */
package app.attachments

import android.net.Uri
import com.branelor.attachments.AttachmentsBottomSheetDialog
import app.ui.PhotoCopyTask
import app.imageeditor.ImageEdit
import kotlinx.coroutines.withContext

internal class SingleUriLoader(
    private val uri: Uri?,
    private val dialog: AttachmentsBottomSheetDialog,
) {
    suspend fun load() {
        uri?.let { singleUri ->
            dialog.onUrisConverted(
                listOf(
                    ImageEdit(
                        uri = singleUri,
                        imageDescription = "",
                        selected = true,
                        imageFile = dialog.requireContext().let { context ->
                            withContext(dialog.dispatcherProvider.io) {
                                PhotoCopyTask(context, singleUri).execute()
                            }
                        })
                )
            )
        }
    }
}
