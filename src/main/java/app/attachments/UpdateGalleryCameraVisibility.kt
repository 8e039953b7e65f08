/*
 * Shows the gallery and camera buttons while limitReached is false and hides them when it is true.
 */
package app.attachments

import androidx.core.view.isVisible
import com.branelor.attachments.AttachmentsBottomSheetDialog

internal fun AttachmentsBottomSheetDialog.updateGalleryCameraVisibility(limitReached: Boolean) {
    with(binding) {
        bPhotoGallery.isVisible = !limitReached
        bCamera.isVisible = !limitReached
    }
}
