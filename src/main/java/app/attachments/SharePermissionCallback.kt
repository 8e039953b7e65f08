/*
 * Runs when the image access dialog is accepted. It installs the callback as the dialog's image
 * listener and records acceptance in shared preferences. It then either opens the visual media
 * picker or passes an empty list straight to the listener.
 */
package app.attachments

import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest
import androidx.core.content.edit
import com.branelor.attachments.AttachmentsBottomSheetDialog

internal class SharePermissionCallback(
    private val dialog: AttachmentsBottomSheetDialog,
    private val callback: (List<Uri>) -> Unit,
    private val skipPicker: Boolean
) : () -> Unit {

    override fun invoke() {
        dialog.imageListener = callback
        dialog.preferences.sharedPreferences.edit { putBoolean("share_images_dialog", true) }
        if (!skipPicker) {
            dialog.imagePicker.launch(PickVisualMediaRequest())
        } else {
            // When skipPicker is set, no picker opens and the listener receives no URIs.
            dialog.imageListener.invoke(emptyList())
        }
    }
}
