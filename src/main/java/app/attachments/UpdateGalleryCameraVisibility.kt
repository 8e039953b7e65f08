package app.attachments

import androidx.core.view.isVisible
import com.branelor.attachments.AttachmentsBottomSheetDialog

internal fun AttachmentsBottomSheetDialog.updateGalleryCameraVisibility(isVisible: Boolean) {
    with(binding) {
        bPhotoGallery.isVisible = !isVisible
        bCamera.isVisible = !isVisible
    }
}
