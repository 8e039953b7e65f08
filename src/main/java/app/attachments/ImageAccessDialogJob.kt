/*
 * Asks the view model for subscription access, then shows a permission dialog whose disclaimer
 * depends on that result; accepting it runs a SharePermissionCallback that carries the callback
 * and skipPicker.
 */
package app.attachments

import android.net.Uri
import app.ui.showPermissionDialog
import com.branelor.attachments.AttachmentsBottomSheetDialog
import com.branelor.chippewahillsmi.R

internal suspend fun AttachmentsBottomSheetDialog.imageAccessDialogJob(
    callback: (List<Uri>) -> Unit,
    skipPicker: Boolean
) {
    val access = viewModel.checkSubscription()
    showPermissionDialog(
        fragmentManager = childFragmentManager,
        title = resources.getString(R.string.image_access_title),
        message = resources.getString(
            if (access) R.string.media_images_disclaimer else R.string.rooms_images_disclaimer
        ),
        okStringId = R.string.accept_dialog,
        cancelStringId = R.string.deny_dialog,
        successCallback = SharePermissionCallback(this, callback, skipPicker),
    )
}
