package app.imageeditor

import android.net.Uri
import app.ui.PhotoCopyTask
import com.branelor.imageeditor.ImageEditorActivity
import com.canhub.cropper.CropImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** Resolves a picked URI to a file, sets it on the viewmodel, and pushes
 *  the URI onto the cropper view. */
internal class ResolveUriToFileJob(
    private val uri: Uri?,
    private val editorActivity2: ImageEditorActivity,
) : suspend (CoroutineScope) -> Unit {
    /** As the result handler launches it: the continuation the release build passed is not needed. */
    constructor(uri: Uri?, editorActivity2: ImageEditorActivity, @Suppress("UNUSED_PARAMETER") continuation: Any?) : this(uri, editorActivity2)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        editorActivity2.apply {
            // A null URI skips the copy, but the cropper is still handed that null URI.
            uri?.let { u ->
                val photo = withContext(dispatchers.io) {
                    // The copy runs on the IO dispatcher. A null result keeps the previous
                    // photoFile.
                    PhotoCopyTask(applicationContext, u).execute()
                }
                photo?.let { img ->
                    viewModel.photoFile = img
                }
            }

            (binding?.holder as CropImageView?)?.setImageUriAsync(uri)
        }
    }
}
