package app.imageeditor

import android.net.Uri
import app.ui.PhotoCopyTask
import com.branelor.imageeditor.ImageEditorActivity
import com.canhub.cropper.CropImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** Copies a freshly-picked URI to a file on the IO dispatcher, loads the URI in the
 *  cropper and, when the photo file has content, hands its path to the activity. */
internal class LoadPickedPhotoJob(
    private val uri: Uri?,
    private val editorActivity: ImageEditorActivity,
) : suspend (CoroutineScope) -> Unit {
    /** As the result handler launches it: the continuation the release build passed is not needed. */
    constructor(uri: Uri?, editorActivity: ImageEditorActivity, @Suppress("UNUSED_PARAMETER") continuation: Any?) : this(uri, editorActivity)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // A null URI ends the job before any copy or cropper load.
        val u = uri ?: return
        editorActivity.apply {
            // The copy runs on the IO dispatcher. A null result keeps the previous photoFile.
            val photo = withContext(dispatchers.io) {
                PhotoCopyTask(applicationContext, u).execute()
            }
            photo?.let { img ->
                viewModel.photoFile = img
            }

            binding?.apply {
                (holder as CropImageView).setImageUriAsync(u)
            }

            // Orientation is fixed only for a non-empty file, which may be an earlier photo when
            // the copy returned null.
            if (viewModel.photoFile.exists() && viewModel.photoFile.length() > 0) {
                viewModel.photoFile.absolutePath.apply {
                    fixImageOrientation(this)
                }
            }
        }
    }
}
