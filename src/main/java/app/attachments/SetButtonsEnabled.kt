package app.attachments

import com.branelor.attachments.AttachmentsBottomSheetDialog

internal fun AttachmentsBottomSheetDialog.setButtonsEnabled(enabled: Boolean) = with(binding) {
    bPhotoGallery.isEnabled = !enabled
    bCamera.isEnabled = !enabled
}
