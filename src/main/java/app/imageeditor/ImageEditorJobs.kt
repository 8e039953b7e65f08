package app.imageeditor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import bitmap.BitmapHolder
import com.branelor.imageeditor.ImageEditorActivity
import com.canhub.cropper.CropImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * A crop (or rotation) of an image that has no file of its own yet (one the editor was opened with): the
 * cropped bitmap is written to a new photo file (SaveBitmapToFileJob), which then becomes the edit's image.
 */
internal class CropResultJob(
    private val activity: ImageEditorActivity,
    private val result: CropImageView.CropResult,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SaveBitmapToFileJob(scope, activity, BitmapHolder(result.bitmap)).invoke()
    }
}

/** Glide could not load an edit's photo file (ImageEditorBitmapTarget kind 0): the file is decoded directly. */
internal class LoadFailedRetryJob(
    private val activity: ImageEditorActivity,
    private val edit: ImageEdit,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val file = edit.imageFile ?: return
        val bitmap = withContext(activity.dispatchers.io) { runCatching { BitmapFactory.decodeFile(file.absolutePath) }.getOrNull() }
        showInCropper(activity, bitmap)
    }
}

/** Glide could not load an edit by its address (ImageEditorBitmapTarget kind 1): its content Uri is read instead. */
internal class LoadFailedFallbackJob(
    private val activity: ImageEditorActivity,
    private val edit: ImageEdit,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bitmap = withContext(activity.dispatchers.io) {
            runCatching {
                activity.contentResolver.openInputStream(edit.uri)?.use { BitmapFactory.decodeStream(it) }
            }.getOrNull()
        }
        showInCropper(activity, bitmap)
    }
}

private fun showInCropper(activity: ImageEditorActivity, bitmap: Bitmap?) {
    val cropView = activity.binding?.holder as CropImageView? ?: return
    if (bitmap != null) cropView.setImageBitmap(bitmap) else cropView.clearImage()
}
