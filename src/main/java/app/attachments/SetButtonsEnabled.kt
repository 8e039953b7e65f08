/*
 * Enables the gallery and camera buttons only while limitReached is false.
 */
package app.attachments

import com.branelor.attachments.AttachmentsBottomSheetDialog

internal fun AttachmentsBottomSheetDialog.setButtonsEnabled(limitReached: Boolean) = with(binding) {
    bPhotoGallery.isEnabled = !limitReached
    bCamera.isEnabled = !limitReached
}
