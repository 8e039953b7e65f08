package app.attachments

import androidx.core.content.edit
import com.branelor.attachments.AttachmentsBottomSheetDialog

internal class SharePermissionCallback(
    private val dialog: AttachmentsBottomSheetDialog,
    private val callback: Callback,
    private val useImagePicker: Boolean
) : () -> Unit {

    override fun invoke() {
        dialog.permissionCallback = callback
        dialog.preferences.preferences.edit { putBoolean("share_images_dialog", true) }
        if (!useImagePicker) {
            dialog.imagePicker.pick(getMediaType())
        } else {
            dialog.permissionCallback.invoke(emptyList())
        }
    }
}
