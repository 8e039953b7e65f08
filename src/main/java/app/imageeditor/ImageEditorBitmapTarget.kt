/*
 * Receives the outcome of a bitmap load for one ImageEdit and applies it to the activity's crop
 * view. On success, it clears the cropper's current state and initial crop window, then shows the
 * bitmap. On failure, it hands a follow-up job for the same edit to em.z_2.u with
 * Dispatchers.Main. The type only chooses which failure job runs; success handling is the same for
 * every type.
 */
package app.imageeditor

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.branelor.imageeditor.ImageEditorActivity
import com.canhub.cropper.CropImageView
import com.canhub.cropper.*
import kotlinx.coroutines.Dispatchers

class ImageEditorBitmapTarget(
    private val activity: ImageEditorActivity,
    private val imageEdit: ImageEdit,
    width: Int,
    height: Int,
    private val type: Int,
) : Pd.b_2(width, height) {

    /**
     * Both branches do the same thing, and nothing happens to the view when the activity's binding
     * is null.
     */
    override fun c(o: Any?) {
        when (type) {
            0 -> {
                val bitmap = o as Bitmap
                activity.binding?.let { b ->
                    val cropView = b.holder as CropImageView
                    // The cropper is reset before the new bitmap is set, so a crop window left
                    // from the previous image is not carried over.
                    cropView.b()
                    cropView.C?.setInitialCropWindowRect(null)
                }
                activity.binding?.let { b ->
                    (b.holder as CropImageView).setImageBitmap(bitmap)
                }
            }
            else -> {
                val bitmap = o as Bitmap
                activity.binding?.let { b ->
                    val cropView = b.holder as CropImageView
                    cropView.b()
                    cropView.C?.setInitialCropWindowRect(null)
                }
                activity.binding?.let { b ->
                    (b.holder as CropImageView).setImageBitmap(bitmap)
                }
            }
        }
    }

    private fun showLoadingPlaceholder(placeholder: Drawable?) = Unit

    override fun g(errorDrawable: Drawable?) {
        val edit = imageEdit
        // Type 0 passes LoadFailedRetryJob and every other type passes LoadFailedFallbackJob, each
        // scoped through h2.c0_2.j on the activity.
        when (type) {
            0 -> {
                val scope = h2.c0_2.j(activity)
                val dispatcher = Dispatchers.Main
                em.z_2.u(scope, dispatcher, null, LoadFailedRetryJob(activity, edit, null), 2)
            }
            else -> {
                val scope = h2.c0_2.j(activity)
                val dispatcher = Dispatchers.Main
                em.z_2.u(scope, dispatcher, null, LoadFailedFallbackJob(activity, edit, null), 2)
            }
        }
    }

    private fun showErrorPlaceholder(errorDrawable: Drawable?) = Unit

    /**
     * Placeholder callbacks are ignored for every type.
     */
    override fun j(placeholder: Drawable?) {
        when (type) {
            0 -> Unit
            else -> Unit
        }
    }
}
