package app.imageeditor

import android.net.Uri
import app.ui.PhotoCopyTask
import com.branelor.imageeditor.ImageEditorActivity
import kotlinx.coroutines.withContext

/** Resolves a picked URI to a file, sets it on the viewmodel, and pushes
 *  the URI onto the cropper view. */
internal class ResolveUriToFileJob(
    private val uri: Uri?,
    private val editorActivity2: ImageEditorActivity,
) {
    suspend operator fun invoke() {
        editorActivity2.apply {
            uri?.let { u ->
                val photo = withContext(dispatchers.io) {
                    PhotoCopyTask(applicationContext, u).execute()
                }
                photo?.let { img ->
                    viewModel.photoFile = img
                }
            }

            binding?.holder?.setImageUriAsync(uri)
        }
    }
}
