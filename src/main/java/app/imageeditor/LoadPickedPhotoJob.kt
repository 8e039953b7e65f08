package app.imageeditor

import android.net.Uri
import app.ui.PhotoCopyTask
import com.branelor.imageeditor.ImageEditorActivity
import kotlinx.coroutines.withContext

/** Copies a freshly-picked URI to a file on the IO dispatcher, loads the URI in the
 *  cropper and, when the photo file has content, hands its path to the activity. */
internal class LoadPickedPhotoJob(
    private val uri: Uri?,
    private val editorActivity: ImageEditorActivity,
) {
    suspend operator fun invoke() {
        val u = uri ?: return
        editorActivity.apply {
            val photo = withContext(dispatchers.io) {
                PhotoCopyTask(applicationContext, u).execute()
            }
            photo?.let { img ->
                viewModel.photoFile = img
            }

            binding?.apply {
                holder.setImageUriAsync(u)
            }

            if (viewModel.photoFile.exists() && viewModel.photoFile.length() > 0) {
                viewModel.photoFile.absolutePath.apply {
                    fixImageOrientation(this)
                }
            }
        }
    }
}
