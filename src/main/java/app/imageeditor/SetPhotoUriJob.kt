package app.imageeditor

import android.net.Uri
import com.branelor.imageeditor.ImageEditorActivity

/** Applies the photo file's `file://` URI to the viewmodel as the selected
 *  edit's new photo URI. */
internal class SetPhotoUriJob(private val editorActivity: ImageEditorActivity) {
    /**
     * This must run on the main thread, because applyPhotoUri sets LiveData values synchronously.
     */
    operator fun invoke() {
        editorActivity.apply {
            viewModel.applyPhotoUri(Uri.fromFile(viewModel.photoFile))
        }
    }
}
