/*
 * Receives results from the editor's launchers and the cropper's image-load callback. Type 0
 * handles a camera or picker result. On RESULT_OK with data, it resolves a uri and passes it to
 * ResolveUriToFileJob. Without data, it loads the photo file into the cropper. On cancel, it
 * closes the screen if no images exist. Other types take a picked uri straight to
 * LoadPickedPhotoJob. Once the cropper finishes loading, the image is appended to the view model's
 * edits and selected.
 */
package app.imageeditor

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.FileProvider
import com.branelor.imageeditor.ImageEditorActivity
import com.canhub.cropper.CropImageView
import java.util.ArrayList

class ImageEditorResultHandler(
    private val activity: ImageEditorActivity,
    val type: Int,
) : ActivityResultCallback<Any?>,
    CropImageView.OnSetImageUriCompleteListener {

    override fun onActivityResult(o: Any?) {
        when (type) {
            0 -> {
                val result = o as ActivityResult
                // -1 is Activity.RESULT_OK and 0 is RESULT_CANCELED, and any other code does
                // nothing.
                when (result.resultCode) {
                    -1 -> {
                        val data = result.data
                        if (data != null) {
                            val uri = data.data
                            // A returned content uri is used as is, a camera capture is read from the photo file
                            val useDataUri = uri != null &&
                                (data.action == null || data.action != MediaStore.ACTION_IMAGE_CAPTURE)
                            val imageUri = if (useDataUri) {
                                uri
                            } else {
                                // The capture path fixes the orientation of the photo file before
                                // it is shared through the FileProvider authority as a content
                                // uri.
                                val path = activity.viewModel.getPhotoFile().absolutePath
                                activity.fixImageOrientation(path)
                                FileProvider.getUriForFile(
                                    activity,
                                    activity.fileProviderAuthority.value as String,
                                    activity.viewModel.getPhotoFile(),
                                )
                            }
                            em.z_2.u(h2.c0_2.j(activity), null, null, ResolveUriToFileJob(imageUri, activity, null), 3)
                        } else {
                            val activityBinding = activity.binding
                            if (activityBinding != null) {
                                (activityBinding.holder as CropImageView).setImageUriAsync(Uri.fromFile(activity.viewModel.getPhotoFile()))
                            }
                        }
                        // The orientation fix runs only for a photo file that exists and has
                        // bytes, so a cancelled or empty capture is left alone.
                        if (activity.viewModel.getPhotoFile().exists() && activity.viewModel.getPhotoFile().length() > 0) {
                            val path = activity.viewModel.getPhotoFile().absolutePath
                            activity.fixImageOrientation(path)
                        }
                    }
                    0 -> {
                        // The screen closes only when the list is null or empty; with images
                        // already present, a cancel just returns to the editor.
                        if (((activity.viewModel.editsView.d() as ArrayList<*>?) ?: ArrayList<Any?>()).isEmpty()) {
                            activity.setResult(Activity.RESULT_CANCELED, Intent())
                            activity.finish()
                        }
                    }
                }
            }
            else -> {
                val uri = o as Uri?
                em.z_2.u(h2.c0_2.j(activity), null, null, LoadPickedPhotoJob(uri, activity, null), 3)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSetImageUriComplete(
        view: CropImageView,
        uri: Uri,
        error: Exception?
    ) {
        // The error argument is not checked, so the image is added even when the load reports an
        // error.
        activity.viewModel.isSaving.k(false)
        val viewModel = activity.viewModel
        val imageEdit = ImageEdit(uri, "", "", false, -1, activity.viewModel.getPhotoFile())
        // Append the loaded image at the end of the list and select it
        val edits = viewModel.edits
        // With two edits present, the new edit gets position 2 and selectedPosition becomes 3 - 1
        // = 2, so both point at the appended item. If the list is null, position is 0 and
        // selectedPosition is null.
        imageEdit.position = (edits.d() as ArrayList<ImageEdit>?)?.size ?: 0
        (edits.d() as ArrayList<ImageEdit>?)?.add(imageEdit)
        viewModel.selectedPosition.k((edits.d() as ArrayList<ImageEdit>?)?.let { it.size - 1 })
        viewModel.selectEdit(imageEdit)
        activity.updateDoneButtonState()
    }
}
